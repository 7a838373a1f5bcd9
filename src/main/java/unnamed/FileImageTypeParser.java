/*
 * Detects an image's type from a file descriptor by wrapping it in a pooled stream and handing
 * that stream to a Glide header parser. The rewinder resets the descriptor before reading and
 * again afterwards, so later readers of the same descriptor start from the beginning.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Retrieve the image type using {@link ImageHeaderParser#getType(java.io.InputStream)} on a file.
 */
public class FileImageTypeParser implements ExifOrientationRegistry.ImageTypeDetector {
    public final ByteArrayPool arrayPool;
    public final ParcelFileDescriptorRewinder rewinder;

    public FileImageTypeParser(ParcelFileDescriptorRewinder rewinder, ByteArrayPool arrayPool) {
        this.rewinder = rewinder;
        this.arrayPool = arrayPool;
    }

    @Override
    public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
        ParcelStreamReader is = null;
        try {
            ParcelFileDescriptor parcelFileDescriptor = rewinder.rewindAndGet();
            is = new ParcelStreamReader(new FileInputStream(parcelFileDescriptor.getFileDescriptor()), arrayPool);
            return parser.getType(is);
        } finally {
            if (is != null) {
                try {
                    // Close errors are swallowed so they cannot mask the parser's result or
                    // exception.
                    is.close();
                } catch (IOException e) {
                    // Ignored.
                }
            }
            rewinder.rewindAndGet();
        }
    }
}
