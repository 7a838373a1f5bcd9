/*
 * Adapts an InputStream to the orientation-parser interface by asking the given ImageHeaderParser
 * for the orientation, using the shared byte pool.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;

public class OrientationStreamReader implements ExifOrientationRegistry.OrientationParser {

    public final ByteArrayPool byteArrayPool;
    public final InputStream stream;

    public OrientationStreamReader(final InputStream stream, final ByteArrayPool byteArrayPool) {
        this.stream = stream;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public int getOrientation(final ImageHeaderParser imageHeaderParser) throws IOException {
        try {
            return imageHeaderParser.getOrientation(stream, byteArrayPool);
        } finally {
            // The stream is reset even when parsing throws, so later reads restart from the last
            // mark. This requires a prior mark on a stream that supports reset.
            stream.reset();
        }
    }
}
