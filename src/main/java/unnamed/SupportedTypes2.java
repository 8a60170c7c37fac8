/*
 * Builds SUPPORTED_TYPES once, at class initialisation. Each of the three SupportedType constants
 * is passed to ElementChecks.requireElement with its index, and the array is then wrapped in an
 * ArrayBackedList of size 3.
 */
package unnamed;

public final class SupportedTypes2 {
    public static final ArrayBackedList SUPPORTED_TYPES;

    static {
        Object[] types = {SupportedType.PRIMARY, SupportedType.SECONDARY, SupportedType.TERTIARY};
        for (int i = 0; i < 3; i++) {
            ListCursor cursor = ListDefaults.EMPTY_CURSOR;
            ElementChecks.requireElement(i, types[i]);
        }
        ListCursor cursor = ListDefaults.EMPTY_CURSOR;
        SUPPORTED_TYPES = new ArrayBackedList(types, 3);
    }
}
