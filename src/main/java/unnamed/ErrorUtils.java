/*
 * Static helpers that append two labelled integers to a builder or throw IllegalArgumentException
 * or IllegalStateException with a built message.
 */
package unnamed;

public final class ErrorUtils {
    /**
     * Appends in the order label, value, label, value; for example, (3, 5, "a=", ", b=") adds
     * "a=3, b=5".
     */
    public static void appendFormatted(int firstValue, int secondValue, String firstLabel, String secondLabel, StringBuilder sb) {
        sb.append(firstLabel);
        sb.append(firstValue);
        sb.append(secondLabel);
        sb.append(secondValue);
    }

    public static void throwIllegalArgument(Object arg, String prefix) {
        // A null arg is appended as "null".
        String message = new StringBuilder(prefix).append(arg).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(String msg, Throwable cause) {
        throw new IllegalStateException(msg, cause);
    }
}
