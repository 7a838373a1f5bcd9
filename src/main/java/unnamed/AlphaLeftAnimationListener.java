/*
 * Hides the first splash logo once its fade-out to the left has ended.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.alvobex.colortailor.ui.activity.SplashActivity;

/**
 * The first logo stays hidden once it has faded out to the left.
 */
public class AlphaLeftAnimationListener implements Animation.AnimationListener {
    public final SplashActivity activity;

    public AlphaLeftAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // INVISIBLE keeps the logo's layout space, so the other views do not shift.
        SplashActivity.getLogo1(this.activity).setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
