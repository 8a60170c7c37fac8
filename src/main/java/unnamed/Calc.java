/*
 * Two small static helpers, one integer formula and one string builder, with no shared state.
 */
package unnamed;

public final class Calc {
    public static int mulAddDiv(int value, int multiplier, int addend, int divisor) {
        // Division truncates toward zero, so (7 * 3 + 2) / 4 gives 23 / 4 = 5, and a divisor of 0
        // throws ArithmeticException.
        return (value * multiplier + addend) / divisor;
    }

    public static String appendLong(long value, String prefix) {
        StringBuilder builder = new StringBuilder(prefix);
        return builder.append(value).toString();
    }
}
