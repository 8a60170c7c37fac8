/*
 * Null-tolerant equality: two nulls are equal, a null first argument equals only null, and
 * otherwise first.equals(second) decides.
 */
package unnamed;

public final class EqualityUtils {
    public static boolean areEqual(Object first, Object second) {
        if (first == second) {
            return true;
        }
        return first != null && first.equals(second);
    }
}
