/*
 * Restores a reaction button once its Lottie animation ends: it detaches itself, hides the
 * animation view and shows the static icon again.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.alvobex.colortailor.ui.activity.trendlip.TrendLipActivity;

/**
 * 반응 애니메이션이 끝나면 Lottie 를 숨기고 아이콘을 다시 보임
 */
public class ReactionAnimatorListener extends AnimatorListenerAdapter {
    public final TrendLipActivity activity;
    public final LottieAnimationView lottie;
    public final ImageView icon;

    public ReactionAnimatorListener(TrendLipActivity activity, LottieAnimationView lottie, ImageView icon) {
        this.activity = activity;
        this.lottie = lottie;
        this.icon = icon;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Because the listener removes itself, a later playback on the same view no longer calls
        // it. Each playback therefore needs the listener added again.
        lottie.removeAnimatorListener(this);
        lottie.setVisibility(View.GONE);
        icon.setVisibility(View.VISIBLE);
    }
}
