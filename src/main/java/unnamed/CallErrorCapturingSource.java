/*
 * Wraps a byte source so that an IOException thrown by a read is recorded on the owning response
 * body, then rethrown unchanged.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;

import retrofit2.OkHttpCall;

public class CallErrorCapturingSource extends DelegatingSource {
    public final OkHttpCall.ExceptionCatchingResponseBody responseBody;

    public CallErrorCapturingSource(OkHttpCall.ExceptionCatchingResponseBody responseBody, ByteSource delegate) {
        super(delegate);
        this.responseBody = responseBody;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        try {
            return super.read(sink, byteCount);
        } catch (IOException e) {
            // Stored before rethrowing so the body can still report the failure after the
            // exception has passed.
            this.responseBody.thrownException = e;
            throw e;
        }
    }
}
