/*
 * Throws an IllegalArgumentException with no message every time it is called.
 */
package unnamed;

public final class ThrowHelper2 {

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }
}
