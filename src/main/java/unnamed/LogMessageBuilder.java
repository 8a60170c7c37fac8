/*
 * Returns a builder holding one, then value in decimal, then two, still open for more appends.
 */
package unnamed;

public final class LogMessageBuilder {
    public static StringBuilder buildMessage(long value, String one, String two) {
        return new StringBuilder(one).append(value).append(two);
    }
}
