/*
 * Message record with one default instance, created when the class loads and registered through
 * GeneratedMessageLite.l. Each shown setter stores its value and sets a presence bit in bitField0.
 * t answers runtime requests by index, and newBuilder casts DEFAULT_INSTANCE.h() to
 * RecordMessageBuilder.
 */
package unnamed;

public final class RecordMessage extends GeneratedMessageLite implements MessageLiteMarker {
    private static final RecordMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private NetworkInfo network;
    private Device device;
    private Settings settings;
    private Location location;
    private String name_ = "";
    private String email_ = "";
    private String phone_ = "";
    private String address_ = "";
    private String description_ = "";
    private Statistics statistics;
    private Profile profile;
    /**
     * Presence bits used here: 1 for name, 64 for settings, 256 for location and 512 for device.
     */
    private int bitField0;

    static {
        RecordMessage instance = new RecordMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.l(RecordMessage.class, instance);
    }

    public static RecordMessageBuilder newBuilder() {
        return (RecordMessageBuilder) DEFAULT_INSTANCE.h();
    }

    public static RecordMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void setLocation(Location location) {
        this.location = location;
        this.bitField0 |= 256;
    }

    public final void setDevice(Device device) {
        this.device = device;
        this.bitField0 |= 512;
    }

    // Dispatches the message runtime operations by index.
    @Override
    public final Object t(int methodToInvoke) {
        MessageParser parser;
        // The switch works on methodToInvoke - 1, so index 1 returns byte 1, 4 a new empty
        // message, 5 a new builder, 6 the default instance and 7 the shared parser.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                throw null;
            case 2:
                Object[] objArr = {"", "", "", "", "", "", "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new RecordMessage();
            case 4:
                return new RecordMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile read skips the lock once a parser exists. The second read inside
                // the lock stops two threads from each installing their own parser.
                MessageParser current = PARSER;
                if (current != null) {
                    return current;
                }
                synchronized (RecordMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final void setName(String value) {
        // A null value throws NullPointerException before the bit is set, leaving the message
        // unchanged.
        value.getClass();
        this.bitField0 |= 1;
        this.name_ = value;
    }

    public final void clearName() {
        // ANDing with -2 clears only bit 1, and the name goes back to the default instance's
        // value.
        this.bitField0 &= -2;
        this.name_ = DEFAULT_INSTANCE.name_;
    }

    public final void setSettings(Settings value) {
        this.settings = value;
        this.bitField0 |= 64;
    }
}
