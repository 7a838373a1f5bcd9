package com.alvobex.colortailor;

import android.os.Looper;

import com.alvobex.colortailor.controls.ColorTailorPreference;
import com.alvobex.colortailor.module.network.NetworkHelper;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import com.alvobex.colortailor.module.network.gson.LogInV4_Data;
import unnamed.MainStateManager;
import unnamed.UserSession;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app as the tests run it: the stand-in server is started (once) before the app points its API
 * host at it, and each test starts from fresh server data, preferences and session.
 */
public class TestApp extends GlobalApplication {
    // Retrofit delivers callbacks on the main thread only when it sees Android ("Dalvik"), as on a
    // device; screens that build their own Retrofit client (Text/PhotoDiagnosisActivity) rely on it.
    static {
        System.setProperty("java.vm.name", "Dalvik");
    }

    public static BackendServer server;

    @Override
    public void onCreate() {
        try {
            if (server == null) server = BackendServer.startForApp();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.reset();
        ColorTailorPreference.colorTailorPreference = null;
        UserSession.getInstance().setLogin(false);
        UserSession.getInstance().setUser(new LogInV4_Data());
        MainStateManager.getInstance().initSingleton();
        super.onCreate();
        NetworkHelper.getInstance().preference = ColorTailorPreference.getInstance(this);
        NetworkHelper.getInstance().clearHeaders();
    }

    /** Runs the main looper (and its clock) until the condition holds: network replies arrive on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper();
    }
}
