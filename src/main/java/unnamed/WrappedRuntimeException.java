/*
 * Unchecked exception that keeps a message and the underlying cause.
 */
package unnamed;

public final class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
