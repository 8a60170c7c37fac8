/*
 * Holds one event record with an id, a category list, two byte strings, a stored code and several
 * text fields. It registers its default instance so the shared machinery reaches its schema,
 * builder and parser through dynamicMethod. Readers get the default through getDefaultInstance and
 * the stored code through getCodeValue, which turns it into an enum number.
 */
package unnamed;

public final class EventMessage extends GeneratedMessageLite implements MessageLiteMarker {
    private static final EventMessage defaultInstance = new EventMessage();
    private static volatile MessageParser parser;
    private int bitField0;
    private long createdAt;
    private int codeType;
    private String id = "";
    /**
     * Starts as the shared empty list constant rather than a list of its own.
     */
    private ProtobufList categoryList = ProtoArrayList.EMPTY_LIST;
    private ByteString2 payload = ByteString2.EMPTY;
    private String source = "";
    private String sourceId = "";
    /**
     * Initialized from payload, which is assigned just above, so both fields start out referring
     * to the same empty byte string.
     */
    private ByteString2 extras_ = payload;
    private String location = "";
    private String ip = "";
    private String userAgent = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(EventMessage.class, defaultInstance);
    }

    public static EventMessage getDefaultInstance() {
        return defaultInstance;
    }

    // Maps the stored code to its enum number; unknown codes map to 1.
    public final int getCodeValue() {
        int value;
        // Codes 0 to 10 map to the code plus two, and 15 and 16 map to 17 and 18. For example, a
        // stored 3 gives 5, while 12 reaches the default and comes back as 1.
        switch (this.codeType) {
            case 0:
                value = 2;
                break;
            case 1:
                value = 3;
                break;
            case 2:
                value = 4;
                break;
            case 3:
                value = 5;
                break;
            case 4:
                value = 6;
                break;
            case 5:
                value = 7;
                break;
            case 6:
                value = 8;
                break;
            case 7:
                value = 9;
                break;
            case 8:
                value = 10;
                break;
            case 9:
                value = 11;
                break;
            case 10:
                value = 12;
                break;
            case 15:
                value = 17;
                break;
            case 16:
                value = 18;
                break;
            default:
                value = 0;
                break;
        }
        return value == 0 ? 1 : value;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The selector minus one picks the case, as in ActionInfo; 2, or any value outside 1 and 3
        // to 7, throws a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", EventCategory.class, "", "", "", "", "", "", ""};
                EventMessage eventMessage = defaultInstance;
                return new RawMessageInfo(eventMessage, "", objects);
            case 3:
                return new EventMessage();
            case 4:
                return new EventMessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                MessageParser messageParser = parser;
                // The lock is taken only while no parser exists; the recheck inside keeps a racing
                // thread from replacing a parser already published.
                if (messageParser == null) {
                    synchronized (EventMessage.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceParser(defaultInstance);
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }

    public final String getId() {
        return this.id;
    }

    /**
     * Returns the stored list field itself, not a copy.
     */
    public final ProtobufList getCategoryList() {
        return this.categoryList;
    }

    public final ByteString2 getPayload() {
        return this.payload;
    }

    public final ByteString2 getExtras() {
        return this.extras_;
    }
}
