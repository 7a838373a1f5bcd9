/*
 * Callback that receives a loaded LottieComposition, which may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

@Deprecated
public interface CompositionLoadListener {
    void onCompositionLoaded(@Nullable LottieComposition composition);
}
