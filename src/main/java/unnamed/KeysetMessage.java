/*
 * Protobuf-lite message that holds an int version and a repeated list of ProtoSettings keys. A
 * static default instance is registered when the class loads, and the builder, parsing and the
 * parser all work from it. dynamicMethod answers the runtime's requests for the initialization
 * flag, message info, new instances, builders, the default instance and the parser.
 */
package unnamed;

public final class KeysetMessage extends GeneratedMessageLite implements MessageLiteMarker {
    private static final KeysetMessage DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    // field names are resolved reflectively from the message info
    private int zza;
    /**
     * Starts as the shared empty list, and addKey replaces it with a mutable copy before the first
     * add.
     */
    private ProtobufList zzd = ProtobufLists.EMPTY;

    static {
        KeysetMessage keysetMessage = new KeysetMessage();
        DEFAULT_INSTANCE = keysetMessage;
        // Registration lets the protobuf runtime find this default instance by class.
        GeneratedMessageLite.registerDefaultInstance(KeysetMessage.class, keysetMessage);
    }

    public static KeysetMessageBuilder newBuilder() {
        return (KeysetMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeysetMessage parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // parsePartialFrom tolerates missing required fields, and checkMessageInitialized then
        // throws if the result is not fully initialized.
        GeneratedMessageLite message = GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, bArr, bArr.length, extensionRegistry);
        GeneratedMessageLite.checkMessageInitialized(message);
        return (KeysetMessage) message;
    }

    public final void setVersion(int version) {
        this.zza = version;
    }

    public final void addKey(ProtoSettings key) {
        ProtobufList keys = this.zzd;
        // An unmodifiable list, such as the shared empty one, is copied with twice its size as
        // capacity. For example, 3 keys leave room for 6.
        if (!keys.isModifiable()) {
            int size = keys.size();
            this.zzd = keys.mutableCopyWithCapacity(size + size);
        }
        this.zzd.add(key);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The runtime's codes are one-based, so code 1 becomes 0 and returns the initialized flag
        // 1.
        int method = i - 1;
        if (method != 0) {
            if (method == 2) {
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ProtoSettings.class});
            } else if (method == 3) {
                return new KeysetMessage();
            } else {
                if (method == 4) {
                    return new KeysetMessageBuilder(DEFAULT_INSTANCE);
                }
                if (method == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (method != 6) {
                    // Any code not handled above, including 2, ends here and throws
                    // NullPointerException through throw null.
                    throw null;
                }
                // Double-checked locking on the volatile field builds a single parser lazily and
                // shares it across threads.
                MessageParser messageParser = parser;
                if (messageParser == null) {
                    synchronized (KeysetMessage.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
            }
        } else {
            return (byte) 1;
        }
    }

    public final int getVersion() {
        return this.zza;
    }

    public final ProtobufList getKeyList() {
        return this.zzd;
    }

    public final int getKeysCount() {
        return this.zzd.size();
    }

    public final ProtoSettings getKey(int i) {
        return (ProtoSettings) this.zzd.get(i);
    }
}
