/*
 * BaseBuilder subclass whose message constructor hands the given GeneratedMessageLite to its
 * parent.
 */
package unnamed;

public final class ThrowingBase extends BaseBuilder {
    public ThrowingBase() {
        super(null);
        throw null;
    }

    public ThrowingBase(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
