/*
 * Helpers that start a StringBuilder from text, and throw UnsupportedOperationException whose
 * message is the given text followed by the attribute.
 */
package unnamed;

public final class StringBuilders {

    public static StringBuilder startBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static void throwUnsupported(Object attribute, String message) {
        throw new UnsupportedOperationException(new StringBuilder(message).append(attribute).toString());
    }
}
