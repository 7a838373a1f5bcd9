package unnamed;

import android.view.animation.Animation;

import com.alvobex.colortailor.ui.activity.SplashActivity;

/**
 * When the second logo has faded in, the splash may go home: at once if its data is loaded,
 * otherwise when the loading completes.
 */
public class AlphaInAnimationListener implements Animation.AnimationListener {
    public final SplashActivity activity;

    public AlphaInAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        SplashActivity.setHomeReady(this.activity, true);
        if (SplashActivity.isSplashFinished(this.activity)) {
            SplashActivity.goToHomeFor(this.activity);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
