/*
 * Reads an image's orientation from a rewindable parcel file descriptor. It rewinds the descriptor
 * and wraps it in a FileInputStream inside a pool-backed stream reader, then asks the given header
 * parser for the orientation.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

public class OrientationReader implements ImageHeaderParserHelper.OrientationParser {

    public final ParcelFileDescriptorRewinder rewinder;
    public final ByteArrayPool options;

    public OrientationReader(ParcelFileDescriptorRewinder rewinder, ByteArrayPool options) {
        this.rewinder = rewinder;
        this.options = options;
    }

    @Override
    public int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
        int orientation;
        ParcelStreamReader is = null;
        try {
            is = new ParcelStreamReader(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), options);
            // The same byte array pool backs both the reader's buffering and the parser's work.
            orientation = imageHeaderParser.getOrientation(is, options);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    // Do nothing.
                }
            }
            rewinder.rewindAndGet();
        }
        return orientation;
    }
}
