/*
 * Chains splash animations: when the watched animation ends, the activity's first logo view is
 * given the alpha-left animation.
 */
package unnamed;

import android.view.animation.Animation;

import com.alvobex.colortailor.ui.activity.SplashActivity;

public class SplashAnimationListener implements Animation.AnimationListener {
    public final SplashActivity activity;

    public SplashAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        SplashActivity.getLogo1(this.activity).setAnimation(SplashActivity.getAlphaLeftAnimation(this.activity));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
