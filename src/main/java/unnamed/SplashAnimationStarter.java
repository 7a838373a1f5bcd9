/*
 * Shows parts of the splash screen. The fourth split bar and the first logo each get their
 * animation, read through SplashActivity's static accessors, before they are made visible.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.SplashActivity;

public class SplashAnimationStarter implements Runnable {
    public final SplashActivity activity;

    public SplashAnimationStarter(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void run() {
        // The animation is attached before the visibility change, so the view appears with its
        // animation already set.
        SplashActivity.getSplitBar4(this.activity).setAnimation(SplashActivity.getSplitBarAnim4(this.activity));
        SplashActivity.getSplitBar4(this.activity).setVisibility(View.VISIBLE);
        SplashActivity.getLogo1(this.activity).setAnimation(SplashActivity.getScaleAnimation(this.activity));
        SplashActivity.getLogo1(this.activity).setVisibility(View.VISIBLE);
    }
}
