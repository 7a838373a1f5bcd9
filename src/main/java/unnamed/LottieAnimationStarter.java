/*
 * Lazy composition task that starts playback on its LottieDrawable when run; the la argument is
 * ignored.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

public class LottieAnimationStarter implements LottieDrawable.LazyCompositionTask {
    public final LottieDrawable drawable;

    public LottieAnimationStarter(LottieDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void run(la composition) {
        this.drawable.playAnimation();
    }
}
