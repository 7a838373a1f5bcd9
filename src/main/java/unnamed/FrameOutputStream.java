/*
 * Buffers written bytes and, on each flush, packs everything buffered so far into one encoded
 * WebSocket frame. That frame is written to the output stream of whichever sink the stream was
 * built with. Each constructor sets exactly one of the two sinks and leaves the other null.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public class FrameOutputStream extends ByteArrayOutputStream {
    public final PrimaryFrameSink primarySink;
    public final SecondaryFrameSink secondarySink;

    public FrameOutputStream(PrimaryFrameSink primarySink) {
        this.primarySink = primarySink;
        this.secondarySink = null;
    }

    public FrameOutputStream (SecondaryFrameSink secondarySink) {
        this.primarySink = null;
        this.secondarySink = secondarySink;
    }

    public OutputStream resolveOutput () throws IOException {
        if (primarySink != null) {
            return primarySink.getOutputStream();
        }
        else if (secondarySink != null) {
            return secondarySink.getOutputStream();
        }
        return null;
    }

    @Override
    public void flush () throws IOException {
        ByteBuffer payload;
        // Copying and resetting under the same lock that guards ByteArrayOutputStream writes keeps
        // bytes written in between from being sent twice or dropped.
        synchronized (this) {
            payload = ByteBuffer.wrap( this.toByteArray() );
            this.reset();
        }
        // 0x02 is the WebSocket binary-frame opcode. The whole buffered payload goes into this
        // single frame.
        WebSocketFrameEncoder encoder = new WebSocketFrameEncoder((byte) 0x02 ,true ,payload.array() );
        byte[] b = encoder.encodeFrame();
        resolveOutput().write( b );
        resolveOutput().flush();
    }
}
