/*
 * Deferred Lottie task that sets the drawable's minimum frame from the stored string when it runs
 * with a composition.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

public class MinFrameAction implements LottieDrawable.LazyCompositionTask {
    public final LottieDrawable drawable;
    public final String minFrame;

    public MinFrameAction(LottieDrawable drawable, String minFrame) {
        this.drawable = drawable;
        this.minFrame = minFrame;
    }

    @Override
    public void run(LottieComposition composition) {
        drawable.setMinFrame(minFrame);
    }
}
