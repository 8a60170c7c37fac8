/*
 * Always throws a RuntimeException whose message is the prefix followed by the value's string
 * form, and keeps the given cause.
 */
package unnamed;

public final class ExceptionThrower {
    public static void throwRuntime(String prefix, Object value, Throwable cause) {
        throw new RuntimeException(new StringBuilder(prefix).append(value).toString(), cause);
    }
}
