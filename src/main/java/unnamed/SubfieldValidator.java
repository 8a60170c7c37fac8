/*
 * Always throws IllegalStateException naming the subfield index and the containing value.
 */
package unnamed;

public final class SubfieldValidator {
    public static void throwNullSubfield(int i, Object obj) {
        throw new IllegalStateException("Source subfield " + i + " is present but null: " + obj);
    }
}
