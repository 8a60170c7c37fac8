/*
 * A protobuf-lite message with a single field, status, stored as a ModeEnum number. getStatus
 * turns an unknown number into UNRECOGNIZED. The t method serves the runtime's requests by code:
 * an init flag, message info, new instances, a builder, the default instance, or a parser built on
 * first use and shared by all instances.
 */
package unnamed;

public final class StatusMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Shared empty instance used by getDefaultInstance, newBuilder, the message info and the
     * parser.
     */
    private static final StatusMessage DEFAULT_INSTANCE = new StatusMessage();
    private static volatile Parser parser;
    private int status;

    static {
        // Registering the default instance lets the protobuf-lite runtime find it by class.
        GeneratedMessageLite.registerDefaultInstance(StatusMessage.class, DEFAULT_INSTANCE);
    }

    public static StatusBuilder newBuilder() {
        return (StatusBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static StatusMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Protobuf-lite dispatch: the argument selects which operation to perform
    @Override
    public final Object t(int i) {
        // Codes after subtracting 1: 0 returns 1, 2 message info, 3 a new message, 4 a builder, 5
        // the default instance, 6 the parser; any other code throws a NullPointerException.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            if (i2 == 6) {
                                Parser messageParser = parser;
                                if (messageParser == null) {
                                    // A second read of the volatile field under the class lock
                                    // means only one parser is stored, even when several threads
                                    // get here first.
                                    synchronized (StatusMessage.class) {
                                        messageParser = parser;
                                        if (messageParser == null) {
                                            messageParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                            parser = messageParser;
                                        }
                                    }
                                }
                                return messageParser;
                            }
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new StatusBuilder(DEFAULT_INSTANCE);
                }
                return new StatusMessage();
            }
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
        }
        return (byte) 1;
    }

    public final ModeEnum getStatus() {
        ModeEnum a = ModeEnum.forNumber(this.status);
        // An unrecognized number yields UNRECOGNIZED rather than null.
        return a == null ? ModeEnum.UNRECOGNIZED : a;
    }

    public final void setStatus(ModeEnum modeEnum) {
        // Only the enum's number is kept.
        this.status = modeEnum.getNumber();
    }
}
