/*
 * Holds one shared TaggedLogger, created once at class load with a fixed tag.
 */
package unnamed;

public final class VerificationLoggerHolder {
    public static final TaggedLogger logger = new TaggedLogger("PhoneskyVerificationUtils");
}
