/*
 * An IOException carrying only a message string, raised for request failures.
 */
package unnamed;

import java.io.IOException;

public class RequestIOException extends IOException {
	public static final long serialVersionUID = -7658940387386078766L;

	public RequestIOException(String str) {
		super(str);
	}
}
