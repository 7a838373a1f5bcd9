/*
 * Deferred Lottie task that, when run with a loaded composition, applies a frame range given by
 * two names to the drawable and passes the loop flag along.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

public class FrameRangeAction implements LottieDrawable.LazyCompositionTask {
    public final LottieDrawable drawable;
    public final String minFrameName;
    public final String maxFrameName;
    public final boolean loop;


    public FrameRangeAction(LottieDrawable drawable, String minFrameName, String maxFrameName, boolean loop){
        this.drawable = drawable;
        this.minFrameName = minFrameName;
        this.maxFrameName = maxFrameName;
        this.loop = loop;
    }

    @Override
    public void run(LottieComposition composition){
        // The composition argument itself is not read here.
        drawable.setMinAndMaxFrame(minFrameName, maxFrameName, loop);
    }
}
