/*
 * Generated lite-message class holding two byte strings, three strings, a flag and a timestamp. A
 * single default instance is created and registered when the class loads. dynamicMethod serves the
 * message runtime's requests for a fresh instance, builder, parser, default instance or schema
 * info. Setters reject null, and each clear method copies the field back from the default
 * instance.
 */
package unnamed;

public final class ConfigMessage extends GeneratedMessageLite implements MessageLiteMarker {
    private static final ConfigMessage defaultInstance;
    private ByteString2 firstBytes;
    private String label;
    private boolean enabled;
    private long timestamp;
    private ByteString2 secondBytes;
    private String region;
    private String owner;
    private static volatile MessageParser parser;

    /**
     * Every field starts non-null: the strings are empty, and secondBytes shares the same EMPTY
     * byte string as firstBytes.
     */
    public ConfigMessage() {
        this.firstBytes = ByteString2.EMPTY;
        this.label = "";
        this.secondBytes = this.firstBytes;
        this.region = "";
        this.owner = "";
    }

    static {
        // Registration ties this instance to the class, so a lookup by ConfigMessage.class finds
        // it.
        defaultInstance = new ConfigMessage();
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage.class, ConfigMessage.defaultInstance);
    }

    public static ConfigMessage getDefaultInstance() {
        return ConfigMessage.defaultInstance;
    }

    public final String getOwner() {
        return this.owner;
    }
    
    public final void setLabel(final String label) {
        // getClass() throws NullPointerException on null, so a null label never reaches the field;
        // the other setters use the same check.
        label.getClass();
        this.label = label;
    }
    
    /**
     * Restores the default instance's value, which is the empty string set by the constructor.
     */
    public final void clearLabel() {
        this.label = getDefaultInstance().label;
    }

    public final void setSecondBytes(final ByteString2 secondBytes) {
        secondBytes.getClass();
        this.secondBytes = secondBytes;
    }

    public final void clearSecondBytes() {
        this.secondBytes = getDefaultInstance().secondBytes;
    }

    public final void setRegion(final String region) {
        region.getClass();
        this.region = region;
    }

    public final void clearRegion() {
        this.region = getDefaultInstance().region;
    }

    public final void setOwner(final String owner) {
        owner.getClass();
        this.owner = owner;
    }

    public final void clearOwner() {
        this.owner = getDefaultInstance().owner;
    }

    @Override
    public final Object dynamicMethod(final int n) {
        // The argument is shifted down by one before matching, e.g. n = 7 selects case 6 and
        // returns the parser, while n = 4 selects case 3 and builds a new instance.
        switch (n - 1) {
            default: {
                throw null;
            }
            case 0: {
                return (byte)1;
            }
            case 3: {
                return new ConfigMessage();
            }
            case 6: {
                MessageParser defaultMessageParser;
                // Double-checked locking: because parser is volatile, the unlocked read is a fast
                // path. The second read under the class lock lets only the first caller create the
                // parser, and later callers reuse it.
                if ((defaultMessageParser = ConfigMessage.parser) == null) {
                    synchronized (ConfigMessage.class) {
                        if ((defaultMessageParser = ConfigMessage.parser) == null) {
                            defaultMessageParser = (ConfigMessage.parser = new DefaultMessageParser(ConfigMessage.defaultInstance));
                        }
                    }
                }
                return defaultMessageParser;
            }
            case 5: {
                return ConfigMessage.defaultInstance;
            }
            case 4: {
                // Each builder starts from the shared default instance.
                return new ConfigMessageBuilder(ConfigMessage.defaultInstance);
            }
            case 2: {
                return new RawMessageInfo(ConfigMessage.defaultInstance, "", new Object[] { "", "", "", "", "", "", "" });
            }
        }
    }

    public final ByteString2 getFirstBytes() {
        return this.firstBytes;
    }

    public final String getLabel() {
        return this.label;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final ByteString2 getSecondBytes() {
        return this.secondBytes;
    }

    public final String getRegion() {
        return this.region;
    }
}
