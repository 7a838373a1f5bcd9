/*
 * Runnable that gives the splash's third split bar its matching animation from the activity and
 * then makes that bar visible.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.SplashActivity;

public class SplitBar3Starter implements Runnable {
    public final SplashActivity activity;

    public SplitBar3Starter(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashActivity.getSplitBar3(this.activity).setAnimation(SplashActivity.getSplitBarAnim3(this.activity));
        SplashActivity.getSplitBar3(this.activity).setVisibility(View.VISIBLE);
    }
}
