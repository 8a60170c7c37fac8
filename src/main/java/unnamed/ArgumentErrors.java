/*
 * Throws an IllegalArgumentException whose message is the given text, then the index, then a
 * period.
 */
package unnamed;

public final class ArgumentErrors {
    public static void throwIllegalArgument(int index, String message) {
        StringBuilder sb = new StringBuilder(message);

        // No separator is inserted, so a message of "Bad index " with index 3 becomes "Bad index
        // 3.".
        sb.append(index);
        sb.append('.');

        throw new IllegalArgumentException(sb.toString());
    }
}
