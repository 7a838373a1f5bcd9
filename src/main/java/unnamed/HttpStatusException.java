/*
 * An IOException that also carries an HTTP status code. Every constructor chains down to the
 * four-argument one, and a message-only construction stores UNKNOWN (-1) as the code.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class HttpStatusException extends IOException {

    public static final int UNKNOWN = -1;
    public static final long serialVersionUID = 1;

    public final int statusCode;

    public HttpStatusException(int statusCode) {
        // For example, 404 yields the message "Http request failed with status code: 404" with no
        // cause.
        this("Http request failed with status code: " + statusCode, statusCode);

    }

    public HttpStatusException(String message) {
        this(message, UNKNOWN);
    }

    public HttpStatusException(String message, int statusCode) {
        this(message, statusCode, null);
    }

    public HttpStatusException(String message, int statusCode, @Nullable Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

}
