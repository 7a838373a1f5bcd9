/*
 * Runnable that captures a callback and a fetched settings object, then delivers the settings to
 * onSuccess on whatever thread runs it.
 */
package unnamed;

import com.facebook.internal.FetchedAppSettingsManager;

public final class SettingsSuccessNotifier implements Runnable {
    public final FetchedAppSettingsManager.FetchedAppSettingsCallback callback;
    public final FetchedAppSettings settings;

    public SettingsSuccessNotifier(FetchedAppSettingsManager.FetchedAppSettingsCallback callback, FetchedAppSettings settings) {
        this.callback = callback;
        this.settings = settings;
    }

    @Override
    public void run() {
        callback.onSuccess(settings);
    }
}
