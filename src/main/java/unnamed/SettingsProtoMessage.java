/*
 * A generated-lite message type with a bitField and one SettingsData field. Its shared default
 * instance is created when the class loads and passed, with the class, to l. t answers numbered
 * requests from the runtime.
 */
package unnamed;

public final class SettingsProtoMessage extends GeneratedMessageLite implements MessageLiteMarker {

    private static final SettingsProtoMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField;
    private SettingsData settings;

    static {
        SettingsProtoMessage settingsProtoMessage = new SettingsProtoMessage();
        DEFAULT_INSTANCE = settingsProtoMessage;
        l(SettingsProtoMessage.class, settingsProtoMessage);
    }

    @Override
    public final Object t(int methodToInvoke) {
        // The request number is shifted down by one before matching. t(4) lands on case 3 and
        // returns a new empty message, while t(7) lands on case 6 and returns the parser.
        switch(methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new MessageSchemaInfo(SettingsProtoMessage.DEFAULT_INSTANCE, "", new Object[] {"", ""});
            case 3:
                return new SettingsProtoMessage();
            case 4:
                // The builder wraps the shared default instance, not a fresh message.
                return new DefaultInstanceBuilder(SettingsProtoMessage.DEFAULT_INSTANCE);
            case 5:
                return SettingsProtoMessage.DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: PARSER is volatile and rechecked under the class lock.
                // At most one DefaultMessageParser is created, and every thread sees it fully
                // built.
                MessageParser parser = SettingsProtoMessage.PARSER;
                if (parser == null) {
                    Class<SettingsProtoMessage> protoMessageClass = SettingsProtoMessage.class;
                    synchronized (protoMessageClass){
                        parser = SettingsProtoMessage.PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser(SettingsProtoMessage.DEFAULT_INSTANCE);
                            SettingsProtoMessage.PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }
}
