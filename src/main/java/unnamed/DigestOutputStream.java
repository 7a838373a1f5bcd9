/*
 * Feeds each written byte into a message digest instead of storing it; the digest is reset at
 * construction. Closing finalizes the hash into digest, which getDigest returns. The digest is
 * null until close, and any write after close throws IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;

public class DigestOutputStream extends OutputStream {
    public final MessageDigest messageDigest;
    public boolean closed;
    public byte[] digest;

    public DigestOutputStream(MessageDigest messageDigest) {
        super();
        this.messageDigest = messageDigest;
        this.messageDigest.reset();
    }

    @Override
    public void close() throws IOException {
        // A repeated close returns early, so the finished digest is not replaced by the hash of
        // empty input.
        if(this.closed) {
            return;
        }

        this.closed = true;
        this.digest = this.messageDigest.digest();
        super.close();
    }

    public byte[] getDigest() {
        return this.digest;
    }

    @Override
    public void write(int value) throws IOException {
        if(this.closed) {
            throw new IOException("Stream has been already closed");
        }

        this.messageDigest.update(((byte)value));
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        if(this.closed) {
            throw new IOException("Stream has been already closed");
        }

        this.messageDigest.update(buffer, offset, length);
    }
}
