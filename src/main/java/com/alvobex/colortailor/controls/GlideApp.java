package com.alvobex.colortailor.controls;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;

import unnamed.GlideBuilder;
import unnamed.ImageLoader;

/**
 * The Glide library API
 *
 */
@SuppressWarnings("unused")
public final class GlideApp {

    /**
     * Every with overload forwards to ImageLoader and casts the returned manager to GlideRequests.
     * The cast holds only while ImageLoader hands out GlideRequests instances; any other manager
     * type makes these calls throw ClassCastException.
     */
    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) ImageLoader.with(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        return (GlideRequests) ImageLoader.with(activity);
    }

    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        return (GlideRequests) ImageLoader.with(activity);
    }

    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        return (GlideRequests) ImageLoader.with(fragment);
    }

    @Deprecated
    @NonNull
    public static GlideRequests with(@NonNull android.app.Fragment fragment) {
        return (GlideRequests) ImageLoader.with(fragment);
    }

    @NonNull
    public static GlideRequests with(@NonNull View view) {
        return (GlideRequests) ImageLoader.with(view);
    }

    @NonNull
    public static ImageLoader get(@NonNull Context context) {
        return ImageLoader.get(context);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(ImageLoader imageLoader) {
        ImageLoader.init(imageLoader);
    }

    /**
     * Test-only hook that initialises ImageLoader with a custom builder; it forwards without
     * checks of its own.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
        ImageLoader.init(context, builder);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown() {
        ImageLoader.tearDown();
    }

    /** @see ImageLoader#getPhotoCacheDir(Context) */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        // The result can be null, as the annotation permits, so callers must check it before use.
        return ImageLoader.getPhotoCacheDir(context);
    }

    /** @see ImageLoader#getPhotoCacheDir(Context, String) */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        return ImageLoader.getPhotoCacheDir(context, cacheName);
    }
}
