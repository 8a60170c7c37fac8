/*
 * BaseBuilder subclass whose message constructor hands the given GeneratedMessageLite to its
 * parent.
 */
package unnamed;

public final class ThrowingBaseAlt extends BaseBuilder {
    public ThrowingBaseAlt() {
        super(null);
        throw null;
    }

    public ThrowingBaseAlt(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
