/*
 * Always throws IllegalArgumentException whose message is message followed directly by both
 * arguments, with no separators.
 */
package unnamed;

public final class ArgumentCheck {
    public static void throwIllegalArgument(String message, Object arg1, Object arg2) {
        String errorMessage = new StringBuilder(message).append(arg1).append(arg2).toString();
        throw new IllegalArgumentException(errorMessage.toString());
    }
}
