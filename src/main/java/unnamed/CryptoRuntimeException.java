/*
 * Unchecked exception built from either a message or a wrapped cause.
 */
package unnamed;

public final class CryptoRuntimeException extends RuntimeException {
    
    public CryptoRuntimeException(String message) {
        super(message);
    }

    
    public CryptoRuntimeException(Throwable cause) {
        super(cause);
    }
}
