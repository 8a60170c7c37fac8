/*
 * Checked exception for configuration failures, built from a message alone or from a message with
 * a cause.
 */
package unnamed;

public final class ConfigException extends Exception {

    public ConfigException(String message) {
        super(message);
    }

    /**
     * The DataException becomes the chained cause, reachable through getCause.
     */
    public ConfigException(String message, DataException dataException) {
        super(message, dataException);
    }

    public ConfigException(String message, int code) {
        super(message);
    }

    public ConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
