/*
 * Four shared constants, TINK, CRUNCHY, LEGACY and NO_PREFIX, each print their own name. Because
 * equals is not overridden, two instances with the same name are still unequal.
 */
package unnamed;

public final class OutputPrefixType {
    public static final OutputPrefixType TINK = new OutputPrefixType("TINK");

    public static final OutputPrefixType CRUNCHY = new OutputPrefixType("CRUNCHY");

    public static final OutputPrefixType LEGACY = new OutputPrefixType("LEGACY");

    public static final OutputPrefixType NO_PREFIX = new OutputPrefixType("NO_PREFIX");
    public final String name;

    @Override
    public final String toString() {
        return this.name;
    }

    public OutputPrefixType(String str) {
        this.name = str;
    }
}
