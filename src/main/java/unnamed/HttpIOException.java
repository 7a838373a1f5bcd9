/*
 * IOException subtype with a nullable message and no cause.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class HttpIOException extends IOException {
    public HttpIOException(@Nullable String message) {
        super(message);
    }
}
