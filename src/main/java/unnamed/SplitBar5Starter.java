/*
 * Runnable that sets the fifth split bar's animation, taken from the splash activity, on that bar
 * and then shows the bar.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.SplashActivity;

public class SplitBar5Starter implements Runnable {
    public final SplashActivity activity;

    public SplitBar5Starter(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashActivity.getSplitBar5(this.activity).setAnimation(SplashActivity.getSplitBarAnim5(this.activity));
        SplashActivity.getSplitBar5(this.activity).setVisibility(View.VISIBLE);
    }
}
