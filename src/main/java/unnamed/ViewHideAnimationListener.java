/*
 * Animation listener that sets the given image view to GONE when the animation finishes; the start
 * and repeat callbacks do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

public final class ViewHideAnimationListener implements Animation.AnimationListener {

    public final ImageView view;

    public ViewHideAnimationListener(ImageView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE, unlike INVISIBLE, also frees the view's layout space, and it only happens at the
        // end, never on a repeat.
        view.setVisibility(View.GONE);
    }
}
