/*
 * Message class built on GeneratedMessageLite that holds a StatusMessage header, two byte-string
 * payloads and an int flags value. The static initializer creates and registers a single default
 * instance, which is the basis for newBuilder, parserForType and parseFrom. dynamicMethod serves
 * the runtime's operation requests by a numeric index. The payload fields start as
 * ByteString2.EMPTY and their setters refuse null, and getHeader substitutes the default
 * StatusMessage when no header is stored.
 */
package unnamed;

public final class SecureMessageAlt extends GeneratedMessageLite implements MessageLiteMarker {
    private static final SecureMessageAlt defaultInstance;
    private static volatile MessageParser parser;
    /**
     * Bit 1 marks that setHeader has been called; nothing shown here resets it.
     */
    private int bitField;
    private int flags;
    private StatusMessage header;
    private ByteString2 payloadKey;
    private ByteString2 payloadValue;

    static {
        // Every static entry point depends on defaultInstance, so it has to exist from class
        // initialization onward.
        SecureMessageAlt instance = new SecureMessageAlt();
        defaultInstance = instance;
        GeneratedMessageLite.registerDefaultInstance(SecureMessageAlt.class, instance);
    }

    {
        // Runs for each new instance, default included, so neither payload is ever null before a
        // setter is called.
        ByteString2 emptyBytes = ByteString2.EMPTY;
        payloadValue = emptyBytes;
        payloadKey = emptyBytes;
    }

    public static MessageBuilderAlt newBuilder() {
        return (MessageBuilderAlt) defaultInstance.createBuilder();
    }

    public static SecureMessageAlt getDefaultInstance() {
        return defaultInstance;
    }

    public static MessageParser parserForType() {
        // Passes 7, which maps to case 6 of dynamicMethod once 1 is subtracted.
        return (MessageParser) defaultInstance.dynamicMethod(7);
    }

    public static SecureMessageAlt parseFrom(ByteString2 data, ExtensionRegistry extensionRegistry) throws InvalidProtocolException {
        return (SecureMessageAlt) GeneratedMessageLite.parseMessage(defaultInstance, data, extensionRegistry);
    }

    // Setters

    public final void setHeader(StatusMessage value) {
        header = value;
        // The presence bit is set even when the header passed in is null.
        bitField |= 1;
    }

    public final void setPayloadKey(ByteString2 value) {
        // getClass() acts as a null check: a null value throws NullPointerException and the field
        // is left unchanged.
        value.getClass();
        payloadKey = value;
    }

    public final void setPayloadValue(ByteString2 value) {
        value.getClass();
        payloadValue = value;
    }

    // Dispatches the message's runtime operations by index

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Cases are keyed on index minus one: 1 gives byte 1, 3 the message info, 4 a fresh
        // message, 5 a builder, 6 the default instance and 7 the parser. Any other index, 2
        // included, reaches the default case and throws NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;

            case 2:
                Object[] info = new Object[]{
                        "",
                        "",
                        "",
                        "",
                        ""
                };
                return new RawMessageInfo(defaultInstance, "", info);

            case 3:
                return new SecureMessageAlt();

            case 4:
                return new MessageBuilderAlt(defaultInstance);

            case 5:
                return defaultInstance;

            case 6:
                // Lazy, thread-aware creation: a first read of the volatile field, then a second
                // read under the class lock, so concurrent callers share a single
                // DefaultMessageParser.
                MessageParser parser = SecureMessageAlt.parser;
                if (parser == null) {
                    synchronized (SecureMessageAlt.class) {
                        parser = SecureMessageAlt.parser;
                        if (parser == null) {
                            parser = new DefaultMessageParser(defaultInstance);
                            SecureMessageAlt.parser = parser;
                        }
                    }
                }
                return parser;

            default:
                throw null;
        }
    }

    // Getters

    public final int getFlags() {
        return flags;
    }

    public final StatusMessage getHeader() {
        StatusMessage statusMessage = header;
        // A missing header is reported as StatusMessage's default instance rather than null.
        return statusMessage == null ? StatusMessage.getDefaultInstance() : statusMessage;
    }

    public final ByteString2 getPayloadKey() {
        return payloadKey;
    }

    public final ByteString2 getPayloadValue() {
        return payloadValue;
    }
}
