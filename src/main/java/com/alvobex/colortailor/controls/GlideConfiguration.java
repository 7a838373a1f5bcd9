/*
 * Registered with Glide through @GlideModule, applyOptions adjusts the builder once before Glide
 * is created. Every request therefore starts from ARGB_8888 decoding unless it sets its own
 * format.
 */
package com.alvobex.colortailor.controls;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.Registry;
import com.bumptech.glide.Glide;

/**
 * Custom configuration for Glide: sets the default image format.
 */
@GlideModule
public class GlideConfiguration extends AppGlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {

        // set the default format to ARGB_8888
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888));
    }

    /**
     * Adds no components, so Glide keeps its default loaders and decoders.
     */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    }
}
