/*
 * Shared static array of seven attribute resource IDs; writes to it affect every reader.
 */
package unnamed;

public final class ThemeAttributes {

    public static final int[] attrIds = {
            2130970122,
            2130970123,
            2130970124,
            2130970125,
            2130970126,
            2130970127,
            2130970128
    };
}
