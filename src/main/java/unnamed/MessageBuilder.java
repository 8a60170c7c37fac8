/*
 * Builder subclass whose message-taking constructor passes the message straight to BaseBuilder.
 */
package unnamed;

public final class MessageBuilder extends BaseBuilder {
    public MessageBuilder() {
        super(null);
        throw null;
    }

    public MessageBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
