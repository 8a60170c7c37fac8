/*
 * A protobuf-lite message with three integer fields. The status field holds a ModeEnum number. The
 * mode and kind fields are stored 2 below the value their setters receive, and their getters map
 * stored values back to public numbers. The t method serves the runtime's requests by code: an
 * init flag, message info, new instances, a builder, the default instance, or a lazily built
 * parser shared by all instances.
 */
package unnamed;

public final class CallSettingsMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Shared empty instance, returned by getDefaultInstance and used as the template for builders,
     * message info and the parser.
     */
    private static final CallSettingsMessage DEFAULT_INSTANCE = new CallSettingsMessage();
    private static volatile Parser parser;
    private int status;
    private int mode;
    private int kind;

    static {
        // Registering the default instance lets the protobuf-lite runtime find it by class before
        // any instance is built.
        GeneratedMessageLite.registerDefaultInstance(CallSettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static CallSettingsBuilder newBuilder() {
        return (CallSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static CallSettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getKind() {
        // Stored 0, 1 and 2 map to 2, 3 and 4, so values set through setKind round-trip; for
        // example setKind(4) stores 2 and this returns 4.
        int kind = this.kind;
        int i = 2;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    i = 0;
                } else {
                    i = 4;
                }
            } else {
                i = 3;
            }
        }
        // Any other stored value leaves i at 0 and is reported as 1.
        return i == 0 ? 1 : i;
    }

    public final void setMode(int i) {
        // The value 1 is rejected: NullCheckHelper.fail() is called and then throw null raises a
        // NullPointerException, so the field is not changed.
        if (i == 1) {
            NullCheckHelper.fail();
            throw null;
        }
        // Stored offset by 2: setMode(5) stores 3, which getMode maps back to 5.
        this.mode = i - 2;
    }

    public final void setKind(int i) {
        if (i == 1) {
            NullCheckHelper.fail();
            throw null;
        }
        // Stored offset by 2, matching getKind's mapping: setKind(3) stores 1.
        this.kind = i - 2;
    }

    // Protobuf-lite dispatch: the argument selects which operation to perform
    @Override
    public final Object t(int i) {
        // Codes after subtracting 1: 0 returns the init flag 1, 2 message info, 3 a new message, 4
        // a builder, 5 the default instance, 6 the parser; any other code throws a
        // NullPointerException.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            if (i2 == 6) {
                                Parser messageParser = parser;
                                if (messageParser == null) {
                                    // The lock and second read of the volatile field make threads
                                    // that race here share a single parser instance.
                                    synchronized (CallSettingsMessage.class) {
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
                    return new CallSettingsBuilder(DEFAULT_INSTANCE);
                }
                return new CallSettingsMessage();
            }
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        return (byte) 1;
    }

    public final ModeEnum getStatus() {
        ModeEnum a = ModeEnum.forNumber(this.status);
        // Numbers that ModeEnum does not know come back as UNRECOGNIZED, not null.
        return a == null ? ModeEnum.UNRECOGNIZED : a;
    }

    public final void setStatus(ModeEnum modeEnum) {
        this.status = modeEnum.getNumber();
    }

    public final int getMode() {
        // Stored 0, 2, 3, 4 and 5 map to 2, 4, 5, 6 and 7; any other stored value leaves i at 0
        // and gives 1.
        int mode = this.mode;
        int i = 2;
        if (mode != 0) {
            if (mode != 2) {
                if (mode != 3) {
                    if (mode != 4) {
                        i = mode != 5 ? 0 : 7;
                    } else {
                        i = 6;
                    }
                } else {
                    i = 5;
                }
            } else {
                i = 4;
            }
        }
        return i == 0 ? 1 : i;
    }
}
