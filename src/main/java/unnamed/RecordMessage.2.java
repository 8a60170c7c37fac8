/*
 * A protocol buffer lite message with a timestamp and a status. The static block registers its
 * default instance with LiteMessage. dynamicMethod answers the runtime's requests by code, ranging
 * from new instances and builders to a single shared parser.
 */
package unnamed;

public final class RecordMessage extends LiteMessage implements MessageLiteMarker {
    private static final RecordMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private long timestamp_;
    private int status_;

    static {
        RecordMessage recordMessage = new RecordMessage();
        DEFAULT_INSTANCE = recordMessage;
        LiteMessage.registerDefaultInstance(RecordMessage.class, recordMessage);
    }

    /**
     * Builders start from the shared default instance.
     */
    public static LazyBuilder newBuilder() {
        return (LazyBuilder) DEFAULT_INSTANCE.newMutableInstance();
    }

    public static RecordMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void setStatus(int i) {
        this.status_ = i;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Codes map through i - 1: 1 returns the initialized flag 1, 3 the schema info, 4 a new
        // message, 5 a builder, 6 the default instance and 7 the parser. Code 2 and any code
        // outside 1 to 7 throw NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new RecordMessage();
            case 4:
                return new LazyBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                // Double-checked locking: the volatile field is read once without the lock and
                // again under it, so only one parser is created and other threads see it fully
                // built.
                if (messageParser == null) {
                    synchronized (RecordMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }

    public final long getTimestamp() {
        return this.timestamp_;
    }

    public final int getStatus() {
        return this.status_;
    }

    public final void setTimestamp(long j) {
        this.timestamp_ = j;
    }
}
