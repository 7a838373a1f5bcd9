/*
 * When run, starts GaEventMessageService from the splash screen, but only if the app may draw
 * overlays; otherwise it does nothing.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;

import com.alvobex.colortailor.module.ga.GaEventMessageService;
import com.alvobex.colortailor.ui.activity.SplashActivity;

public class GaServiceStarter implements Runnable {
    public final SplashActivity splashActivity;

    public GaServiceStarter(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void run() {
        // Settings.canDrawOverlays is available from API level 23.
        if (Settings.canDrawOverlays(this.splashActivity)) {
            this.splashActivity.startService(new Intent(this.splashActivity, GaEventMessageService.class));
        }
    }
}
