/*
 * Always throws NumberFormatException whose message is the type name followed directly by the
 * input's string form.
 */
package unnamed;

public final class NumberFormatThrower {
    public static void throwNumberFormat(Object input, String typeName) throws NumberFormatException {
        throw new NumberFormatException(new StringBuilder(typeName)
                .append(input)
                .toString()
        );
    }
}
