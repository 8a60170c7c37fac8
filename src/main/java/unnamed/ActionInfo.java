/*
 * Holds one message record made of a flag word, a category number, two booleans and ten strings.
 * It registers its default instance with GeneratedMessageLite so the shared machinery can reach
 * its schema, builder and parser through dynamicMethod. Callers start from builder(), which asks
 * the default instance to create a builder, and the setters below change the instance in place.
 */
package unnamed;

public final class ActionInfo extends GeneratedMessageLite implements MessageLiteMarker {
    /**
     * Single empty instance shared by every lookup path; it is declared before the static block,
     * so it already exists when that block registers it.
     */
    private static final ActionInfo defaultInstance = new ActionInfo();
    /**
     * Built lazily on the first parser request from dynamicMethod; volatile so a thread reading it
     * outside the lock sees a fully set reference.
     */
    private static volatile MessageParser parser;
    /**
     * Bit 0 is set by setLabel; no other setter in this class touches this word.
     */
    private int bitField0;
    private int categoryValue;
    private boolean enabled;
    private boolean visible;
    private String title = "";
    private String subtitle = "";
    private String caption = "";
    private String description = "";
    private String iconUrl = "";
    private String link = "";
    private String tag = "";
    private String label = "";
    private String hint = "";
    private String hintUrl = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(ActionInfo.class, defaultInstance);
    }

    public static ActionInfoBuilder builder() {
        return (ActionInfoBuilder) defaultInstance.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The selector is shifted down by one: 1 returns the byte 1, 3 the schema info, 4 a fresh
        // instance, 5 a builder, 6 the default and 7 the parser; 2 and any other value reach the
        // default branch, which throws a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", "", "", "", "", "", "", "", "", ""};
                ActionInfo actionInfo = defaultInstance;
                return new RawMessageInfo(actionInfo, "", objects);
            case 3:
                return new ActionInfo();
            case 4:
                return new ActionInfoBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                MessageParser messageParser = parser;
                // Double-checked: the second read inside the lock stops two threads that both saw
                // null from each building a parser.
                if (messageParser == null) {
                    synchronized (ActionInfo.class) {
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

    public final void setTitle(String title) {
        // Dereferencing the argument throws NullPointerException on null before the field is
        // assigned, so this setter never stores null.
        title.getClass();
        this.title = title;
    }

    public final void setSubtitle(String subtitle) {
        subtitle.getClass();
        this.subtitle = subtitle;
    }

    public final void setCaption(String caption) {
        this.caption = caption;
    }

    public final void setDescription(String description) {
        description.getClass();
        this.description = description;
    }

    public final void setIconUrl(String iconUrl) {
        iconUrl.getClass();
        this.iconUrl = iconUrl;
    }

    public final void setLink(String link) {
        this.link = link;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    public final void setLabel(String label) {
        this.bitField0 |= 1;
        this.label = label;
    }

    public final void setCategoryValue(int value) {
        // Stores two less than the given number: passing 5 stores 3, and passing 0 stores -2.
        this.categoryValue = value - 2;
    }
}
