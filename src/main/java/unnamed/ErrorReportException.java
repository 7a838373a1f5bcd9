/*
 * RuntimeException whose message constructors may, after SDK initialization, ask FeatureManager to
 * check the ErrorReport feature with a callback holding this exception and its message.
 */
package unnamed;

import com.facebook.internal.FeatureManager;

import java.util.Random;

public class ErrorReportException extends RuntimeException {
    public static final long serialVersionUID = 1L;

    public ErrorReportException() {
    }


    @Override
    public String toString() {
        // Returns only the message, without the class name, and null for the no-argument
        // constructor.
        return getMessage();
    }

    public ErrorReportException(String message) {
        super(message);

        // Only a random sample of messages is reported, and only once the SDK is initialized.
        Random random = new Random();
        // nextInt(100) > 50 holds for 51 to 99, so about 49 of every 100 messages are passed on.
        if (message != null && SdkInitializer.isInitialized() && random.nextInt(100) > 50) {
            FeatureManager.checkFeature(FeatureManager.Feature.ErrorReport,
                    new ErrorReportFeatureCallback(this, message));
        }
    }

    public ErrorReportException(String format, Object... param) {
        this(String.format(format, param));
    }

    public ErrorReportException(String message, Throwable cause) {
        super(message, cause);
    }


    public ErrorReportException(Throwable cause) {
        super(cause);
    }
}
