package unnamed;

public final class EqualityUtils {
    /**
     * Two nulls are equal. Null never equals a non-null, and equals is called only on a non-null
     * first argument.
     */
    public static boolean areEqual(Object obj, Object obj2) {
        if (obj == obj2) {
            return true;
        }
        return obj != null && obj.equals(obj2);
    }
}
