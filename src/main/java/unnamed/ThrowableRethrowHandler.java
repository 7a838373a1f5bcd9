/*
 * Exception handler that wraps any non-null throwable in a RuntimeException and rethrows it; null
 * is ignored.
 */
package unnamed;

public class ThrowableRethrowHandler implements RequestExecutor.ExceptionHandler {

  @Override
  public void handle(final Throwable throwable) {
    if (throwable != null) {
      throw new RuntimeException("Request threw uncaught throwable", throwable);
    }
  }
}
