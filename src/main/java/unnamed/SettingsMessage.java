/*
 * Protocol Buffers lite message with two enum modes and an integer count. One default instance is
 * built when the class loads and is read by newBuilder, getDefaultInstance and t. The runtime
 * calls t with an operation code: 1 yields the byte 1, 3 the message info, 4 a new empty message,
 * 5 a builder, 6 the default instance and 7 the lazily created shared parser.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessageLite<SettingsMessage, FallbackBuilder>
        implements MessageLiteMarker {

    private static final SettingsMessage defaultInstance;
    // These fields are resolved by name through the message info.
    private int zza;
    private int zzd;
    private int zze;

    static {
        // This must run before newBuilder, getDefaultInstance or t, since each of them reads the
        // default instance.
        SettingsMessage settingsMessage = new SettingsMessage();
        defaultInstance = settingsMessage;
        GeneratedMessageLite.l(SettingsMessage.class, settingsMessage);
    }

    public SettingsMessage() {
    }

    public static FallbackBuilder newBuilder() {
        return (FallbackBuilder) defaultInstance.h();
    }

    public static SettingsMessage getDefaultInstance() {
        return defaultInstance;
    }

    public final void setFirstMode(ModeEnum value) {
        // Only the number from value.zza() is stored, so the getters have to map it back.
        zza = value.zza();
    }

    public final void setSecondMode(ModeEnum value) {
        zzd = value.zza();
    }

    public final void setCount(int value) {
        zze = value;
    }

    /**
     * A stored number that ModeEnum.a cannot match reads as UNRECOGNIZED instead of null.
     */
    public ModeEnum getFirstMode() {
        ModeEnum result = ModeEnum.a(zza);
        return result == null ? ModeEnum.UNRECOGNIZED : result;
    }

    public ModeEnum getSecondMode() {
        ModeEnum result = ModeEnum.a(zzd);
        return result == null ? ModeEnum.UNRECOGNIZED : result;
    }

    public int getCount() {
        return zze;
    }

    @Override
    public final Object t(int methodToInvoke) {
        switch (methodToInvoke) {
            case 1:
                return (byte) 1;
            case 3: {
                Object[] objects = {"", "", ""};
                return new RawMessageInfo(defaultInstance, "", objects);
            }
            case 4:
                return new SettingsMessage();
            case 5:
                return new FallbackBuilder(defaultInstance);
            case 6:
                return defaultInstance;
            case 7: {
                // Double-checked locking on the class builds the parser at most once; because the
                // field is volatile, other threads see a fully built parser.
                MessageParser parser = SettingsMessage.parser;
                if (parser == null) {
                    synchronized (SettingsMessage.class) {
                        parser = SettingsMessage.parser;
                        if (parser == null) {
                            parser = new DefaultMessageParser<>(defaultInstance);
                            SettingsMessage.parser = parser;
                        }
                    }
                }
                return parser;
            }
        }
        // Any code not handled above ends in a NullPointerException.
        throw null;
    }

    /**
     * Shared by all threads and written only inside the synchronized block in t.
     */
    private static volatile MessageParser<SettingsMessage> parser;
}
