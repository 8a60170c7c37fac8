/*
 * Helper that always throws an IllegalStateException whose message is the string followed by the
 * object's text.
 */
package unnamed;

public final class Preconditions2 {
    public static void throwIllegalState(Object obj, String str) {
        str = str.concat(String.valueOf(obj));
        throw new IllegalStateException(str);
    }
}
