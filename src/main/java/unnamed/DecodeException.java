/*
 * Unchecked exception that carries a text message; both constructors pass only the message on to
 * RuntimeException.
 */
package unnamed;

public final class DecodeException extends RuntimeException {
    public DecodeException(String message) {
        super(message);
    }

    public DecodeException(String message, int code) {
        super(message);
    }
}
