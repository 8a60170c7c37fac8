/*
 * Joins prefix, the decimal value and suffix; 42 with "id=" and ";" gives "id=42;".
 */
package unnamed;

public final class TextFormatter {
    public static String joinLong(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }
}
