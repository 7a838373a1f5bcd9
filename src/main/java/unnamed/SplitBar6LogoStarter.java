/*
 * Runnable that sets the sixth split bar's animation and shows the bar. It then gives the second
 * logo the activity's alpha-in animation and shows it too. All views and animations are fetched
 * from the splash activity.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.SplashActivity;

public class SplitBar6LogoStarter implements Runnable {
    public final SplashActivity activity;

    public SplitBar6LogoStarter(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashActivity.getSplitBar6(this.activity).setAnimation(SplashActivity.getSplitBarAnim6(this.activity));
        SplashActivity.getSplitBar6(this.activity).setVisibility(View.VISIBLE);
        SplashActivity.getLogo2(this.activity).setAnimation(SplashActivity.getAlphaInAnimation(this.activity));
        SplashActivity.getLogo2(this.activity).setVisibility(View.VISIBLE);
    }
}
