/*
 * Builder subclass that only passes its message to the base builder.
 */
package unnamed;

public final class MessageBuilder2 extends BaseBuilder
{
    public MessageBuilder2(final GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
