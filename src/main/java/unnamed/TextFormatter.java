package unnamed;

public final class TextFormatter {
    /**
     * Puts the number between the two strings, so joinLong(42, "id=", ";") gives "id=42;". A null
     * first string throws NullPointerException.
     */
    public static String joinLong(long l, String str, String str2) {
        return new StringBuilder(str).append(l).append(str2).toString();
    }
}
