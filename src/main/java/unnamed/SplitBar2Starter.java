/*
 * Runnable that sets the splash activity's second split bar animation on that bar's view, then
 * makes the bar visible.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.SplashActivity;

public class SplitBar2Starter implements Runnable {
    public final SplashActivity activity;

    public SplitBar2Starter(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashActivity.getSplitBar2(this.activity).setAnimation(SplashActivity.getSplitBarAnim2(this.activity));
        SplashActivity.getSplitBar2(this.activity).setVisibility(View.VISIBLE);
    }
}
