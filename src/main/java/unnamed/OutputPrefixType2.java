/*
 * Fixed set of named prefix-type constants. Each instance carries only its name, which toString
 * returns. equals is not overridden here, so equality is identity. Comparisons must therefore use
 * the constants, since a new instance with the same name is not equal to them.
 */
package unnamed;

public final class OutputPrefixType2 {
    public static final OutputPrefixType2 UNKNOWN_PREFIX = new OutputPrefixType2("UNKNOWN_PREFIX");
    public static final OutputPrefixType2 TINK = new OutputPrefixType2("TINK");
    public static final OutputPrefixType2 LEGACY = new OutputPrefixType2("LEGACY");
    public static final OutputPrefixType2 RAW = new OutputPrefixType2("RAW");
    public static final OutputPrefixType2 CRUNCHY = new OutputPrefixType2("CRUNCHY");
    public static final OutputPrefixType2 WITH_ID_REQUIREMENT = new OutputPrefixType2("WITH_ID_REQUIREMENT");
    public final String name;

    public OutputPrefixType2(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return name;
    }
}
