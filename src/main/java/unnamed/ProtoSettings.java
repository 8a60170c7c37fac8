/*
 * Protobuf-lite message with a settings sub-message, two enum-like fields kept as stored numbers,
 * and a count. Public type and mode values are stored shifted down by two: the setters subtract
 * two and the getters map stored numbers back, returning 1 for anything out of range. The message
 * runtime calls dynamicMethod to get the default instance, a builder, message info and a lazily
 * created parser, each tied to the one DEFAULT_INSTANCE registered in the static block.
 */
package unnamed;

/**
 * Protobuf-lite message holding a settings payload together with type, mode and count values.
 */
public final class ProtoSettings extends GeneratedMessageLite implements
        MessageOrBuilder {

    private static final ProtoSettings DEFAULT_INSTANCE;

    /**
     * Bit 0 records whether setSettings has been called, and hasSettings reads only that bit.
     */
    private int bitField0;

    private SettingsMessage payload;

    private int typeCase;

    private int modeCase;

    private int count;

    private static volatile MessageParser PARSER;

    /**
     * Returns the default instance's newBuilder() result, cast to NoArgFallbackDelegate, not the
     * default instance itself.
     */
    public static NoArgFallbackDelegate getDefaultInstance() {
        return (NoArgFallbackDelegate) DEFAULT_INSTANCE.newBuilder();
    }

    public final void setCount(int value) {
        this.count = value;
    }

    public ProtoSettings() {
        super();
    }

    public final int getTypeCase() {
        int result = this.typeCase;
        // Stored values 0 to 3 become 2 to 5; for example, setType(4) stores 2 and this returns 4,
        // while any other stored value becomes 0.
        switch (result) {
            case 0:
                result = 2;
                break;
            case 1:
                result = 3;
                break;
            case 2:
                result = 4;
                break;
            case 3:
                result = 5;
                break;
            default:
                result = 0;
                break;
        }

        // 0 is turned into 1, so out-of-range stored values read back as 1 and never as 0.
        if (result == 0) {
            return 1;
        }
        return result;
    }

    /**
     * Uses the same shift as getTypeCase but over six stored values: 0 to 5 become 2 to 7, and
     * anything else becomes 1.
     */
    public final int getModeCase() {
        int result = this.modeCase;
        switch (result) {
            case 0:
                result = 2;
                break;
            case 1:
                result = 3;
                break;
            case 2:
                result = 4;
                break;
            case 3:
                result = 5;
                break;
            case 4:
                result = 6;
                break;
            case 5:
                result = 7;
                break;
            default:
                result = 0;
                break;
        }

        if (result == 0) {
            return 1;
        }
        return result;
    }

    /**
     * Value 1 always ends in an exception, from throwIfNull or from throw null. Any other value is
     * stored minus two with no upper bound, so setType(9) stores 7, which getTypeCase then reads
     * back as 1.
     */
    public final void setType(int value) {
        if (value == 1) {
            ProtoChecks.throwIfNull();
            throw null;
        }
        this.typeCase = value - 2;
    }

    public final void setMode(int value) {
        if (value == 1) {
            ProtoChecks.throwIfNull();
            throw null;
        }
        this.modeCase = value - 2;
    }

    /**
     * Dispatches on method minus one. Index 0 gives the byte 1, 2 gives message info, 3 a new
     * empty message, 4 a builder, 5 the default instance and 6 the parser. Index 1 and any other
     * index throw NullPointerException through throw null.
     */
    @Override
    public final Object dynamicMethod(int method) {
        int index = method - 1;
        if (index == 0) {
            return Byte.valueOf((byte) 1);
        } else if (index == 2) {
            Object[] objects = {"", "", "", "", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
        } else if (index == 3) {
            return new ProtoSettings();
        } else if (index == 4) {
            return new NoArgFallbackDelegate(DEFAULT_INSTANCE);
        } else if (index == 5) {
            return DEFAULT_INSTANCE;
        } else if (index == 6) {
            // The volatile read avoids locking once PARSER is set, and the recheck under the class
            // lock makes racing threads end up with a single shared parser.
            MessageParser parser = PARSER;
            if (parser == null) {
                MessageParser created;
                synchronized (ProtoSettings.class) {
                    created = PARSER;
                    if (created == null) {
                        created = new DefaultMessageParser(DEFAULT_INSTANCE);
                        PARSER = created;
                    }
                }

                return created;
            } else {
                return parser;
            }
        } else {
            throw null;
        }
    }

    public final boolean hasSettings() {
        return (this.bitField0 & 1) != 0;
    }

    /**
     * An unset payload reads as SettingsMessage's default instance, never null; use hasSettings to
     * tell unset from default.
     */
    public final SettingsMessage getSettings() {
        return this.payload == null ? SettingsMessage.getDefaultInstance() : this.payload;
    }

    public final int getCount() {
        return this.count;
    }

    /**
     * A null argument is accepted and still sets the presence bit, after which getSettings returns
     * the default instance.
     */
    public final void setSettings(SettingsMessage settings) {
        this.payload = settings;
        this.bitField0 |= 1;
    }

    static {
        // Runs when the class is first initialized, so the default instance exists and is
        // registered before dynamicMethod or getDefaultInstance can use it.
        DEFAULT_INSTANCE = new ProtoSettings();
        GeneratedMessageLite.registerDefaultInstance(ProtoSettings.class, DEFAULT_INSTANCE);
    }

}
