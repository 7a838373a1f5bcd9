/*
 * Unchecked wrapper that carries an executor's exception as its cause under a fixed message.
 */
package unnamed;

public class ExecutorException extends RuntimeException {
    public ExecutorException(Exception e) {
        super("An exception was thrown by an Executor", e);
    }
}
