/*
 * A MessageBuilder whose constructor passes a GeneratedMessageLite default instance to the
 * superclass.
 */
package unnamed;

public final class LiteDefaultInstance extends MessageBuilder {

    public LiteDefaultInstance() {
        super(null);
        throw null;
    }

    public LiteDefaultInstance(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
