/*
 * Helpers that always throw, building the message by appending the value to the given text; "bad
 * index: " and 5 give "bad index: 5".
 */
package unnamed;

public final class Preconditions3 {

    public static void throwAssertionWithMessage(final Object obj, final String msg) {
        final String errorMessage = msg + obj;
        throw new AssertionError(errorMessage);
    }
    public static void failWithIllegalArgument(final int num, final String msg) {
        final String errorMessage = msg + num;
        throw new IllegalArgumentException(errorMessage);
    }
}
