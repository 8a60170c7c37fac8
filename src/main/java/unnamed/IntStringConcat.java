/*
 * Returns the decimal int followed by the suffix; for example, 5 and "px" give "5px".
 */
package unnamed;

public final class IntStringConcat {

    public static String concat(int value, String suffix) {
        return value + suffix;
    }
}
