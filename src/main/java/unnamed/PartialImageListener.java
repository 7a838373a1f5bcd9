/*
 * Partial-image listener for ImageDecoder that never accepts a partially decoded image.
 */
package unnamed;

import androidx.annotation.NonNull;

public class PartialImageListener implements android.graphics.ImageDecoder.OnPartialImageListener {

    public final ImageRequest source;

    public PartialImageListener(ImageRequest source) {
        this.source = source;
    }

    @Override
    public boolean onPartialImage(@NonNull android.graphics.ImageDecoder.DecodeException exception) {
        // Returning false makes the decoder abort and throw the exception instead of showing the
        // incomplete image.
        return false;
    }
}
