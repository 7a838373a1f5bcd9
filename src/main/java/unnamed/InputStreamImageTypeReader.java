/*
 * Lets an ImageHeaderParser read the image type from a stream, then rewinds the stream so later
 * readers start from the same point.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;

public class InputStreamImageTypeReader implements ExifOrientationRegistry.ImageTypeDetector {
    public final InputStream stream;

    public InputStreamImageTypeReader(InputStream inputStream) {
        this.stream = inputStream;
    }

    @Override
    public ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
        try {
            return imageHeaderParser.getType(this.stream);
        } finally {
            // Runs even when getType throws. InputStream.reset needs an earlier mark on a stream
            // that supports marking.
            this.stream.reset();
        }
    }
}
