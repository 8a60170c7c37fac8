package unnamed;

public final class MessageBuilder extends BaseBuilder {
    public MessageBuilder() {
        if (true) {
            throw null;
        }
        super(null);
    }

    public MessageBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
