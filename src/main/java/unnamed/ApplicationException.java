/*
 * Unchecked exception that carries only a message and no cause.
 */
package unnamed;

public final class ApplicationException extends RuntimeException {
    public ApplicationException(String message) {
        super(message);
    }
}
