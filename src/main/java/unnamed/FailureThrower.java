/*
 * Static helpers that abort execution, one with an AssertionError and one with a FailureException
 * whose message is the key and value appended to a caller's builder.
 */
package unnamed;

public final class FailureThrower {

    public static void unsupported() {
        throw new AssertionError();
    }

    public static void throwFormatted(StringBuilder builder, Object key, Object value) {
        builder.append(key);
        builder.append(value);
        String message = builder.toString();
        throw new FailureException(message);
    }
}
