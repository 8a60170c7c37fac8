/*
 * Appends a string and then a character to the given builder, changing it, and returns the
 * builder's whole text.
 */
package unnamed;

public final class StringAppendUtils {
    public static String appendAndBuild(StringBuilder sb, String string1, char c) {
        sb.append(string1);
        sb.append(c);
        return sb.toString();
    }
}
