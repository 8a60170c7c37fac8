/*
 * Message class built on GeneratedMessageLite that holds a CallSettingsMessage header, two
 * byte-string payloads and an int flags value. The static initializer creates and registers one
 * default instance, and newBuilder, parserForType and parseFrom all go through it. dynamicMethod
 * answers the runtime's operation requests by index. Payloads start as ByteString2.EMPTY and their
 * setters reject null, and getHeader falls back to the default header.
 */
package unnamed;

public final class SecureMessage extends GeneratedMessageLite implements MessageLiteMarker {
    private static final SecureMessage defaultInstance;
    private static volatile MessageParser parser;

    /**
     * Bit 1 records that setHeader has been called; no code shown here clears it.
     */
    private int bitField;
    private int flags;
    private CallSettingsMessage header;
    private ByteString2 payloadKey;
    private ByteString2 payloadValue;

    static {
        // Must run before any static method is used, because each of them goes through
        // defaultInstance.
        SecureMessage instance = new SecureMessage();
        defaultInstance = instance;
        GeneratedMessageLite.registerDefaultInstance(SecureMessage.class, instance);
    }

    {
        // The instance initializer runs for every instance, including the default one, so the
        // payloads start empty rather than null.
        ByteString2 emptyKey = ByteString2.EMPTY;
        payloadValue = emptyKey;
        payloadKey = emptyKey;
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) defaultInstance.createBuilder();
    }

    public static SecureMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static MessageParser parserForType() {
        // Requests operation 7, which lands in case 6 of dynamicMethod after its subtract-one.
        return (MessageParser) defaultInstance.dynamicMethod(7);
    }

    public static SecureMessage parseFrom(ByteString2 data, ExtensionRegistry registry) throws InvalidProtocolException {
        return (SecureMessage) GeneratedMessageLite.parseMessage(defaultInstance, data, registry);
    }

    // Setters

    public final void setHeader(CallSettingsMessage header) {
        this.header = header;
        // The presence bit is set whatever value is passed, null included.
        bitField |= 1;
    }

    public final void setPayloadKey(ByteString2 key) {
        // getClass() throws NullPointerException on null before the assignment, so the field keeps
        // its previous value.
        key.getClass();
        payloadKey = key;
    }

    public final void setPayloadValue(ByteString2 value) {
        value.getClass();
        payloadValue = value;
    }

    // Dispatches the message's runtime operations by index

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // The requested index is shifted down by one: 1 returns byte 1, 3 returns the message
        // info, 4 a new message, 5 a builder, 6 the default instance and 7 the parser. Every other
        // index falls into the default case, which throws a NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;

            case 2: {
                Object[] info = {
                        "",
                        "",
                        "",
                        "",
                        ""
                };
                return new RawMessageInfo(defaultInstance, "", info);
            }

            case 3:
                return new SecureMessage();

            case 4:
                return new MessageBuilder(defaultInstance);

            case 5:
                return defaultInstance;

            case 6: {
                // Double-checked lazy creation: the volatile field is read, then checked again
                // under the class lock, so only one DefaultMessageParser is created and published.
                MessageParser p = parser;
                if (p == null) {
                    synchronized (SecureMessage.class) {
                        p = parser;
                        if (p == null) {
                            p = new DefaultMessageParser(defaultInstance);
                            parser = p;
                        }
                    }
                }
                return p;
            }

            default:
                throw null;
        }
    }

    // Getters

    public final int getFlags() {
        return flags;
    }

    public final CallSettingsMessage getHeader() {
        // An unset or null header is replaced by the shared CallSettingsMessage default instance.
        CallSettingsMessage m = header;
        if (m == null) {
            m = CallSettingsMessage.getDefaultInstance();
        }
        return m;
    }

    public final ByteString2 getPayloadKey() {
        return payloadKey;
    }

    public final ByteString2 getPayloadValue() {
        return payloadValue;
    }
}
