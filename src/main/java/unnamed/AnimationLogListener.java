/*
 * Writes a debug line through NetworkLog under the "Lottie" tag for each animator event: start,
 * end, cancel and repeat. It changes no animation state.
 */
package unnamed;

import android.animation.Animator;

import com.alvobex.colortailor.GlobalApplication;

/**
 * Logs the loading animation's steps.
 */
public class AnimationLogListener implements Animator.AnimatorListener {
    public final GlobalApplication application;

    public AnimationLogListener(GlobalApplication application) {
        this.application = application;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        NetworkLog.d("Lottie", "start");
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        NetworkLog.d("Lottie", "end");
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        NetworkLog.d("Lottie", "cancel");
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        NetworkLog.d("Lottie", "repeat");
    }
}
