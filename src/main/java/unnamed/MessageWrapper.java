/*
 * A BaseBuilder subclass that only passes its LiteMessage to the superclass constructor.
 */
package unnamed;

public final class MessageWrapper extends BaseBuilder {
    public MessageWrapper(LiteMessage liteMessage) {
        super(liteMessage);
    }
}
