/*
 * String helpers: one joins three strings into a builder, the other appends an int to a builder
 * and throws.
 */
package unnamed;

public final class StringUtils {
    public static StringBuilder concat(String first, String second, String third) {
        return (new StringBuilder(first)).append(second).append(third);
    }

    /**
     * Never returns normally, and the int has already been appended to the caller's builder when
     * the exception is thrown.
     */
    public static void throwWithValue(int value, StringBuilder builder) {
        builder.append(value);
        String message = builder.toString();
        throw new IllegalArgumentException(message.toString());
    }
}
