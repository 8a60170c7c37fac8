/*
 * Describes a message type: its default instance, syntax kind and message-set wire format flag.
 */
package unnamed;

public interface MessageInfoProvider {
    ExternalValue getDefaultInstance();
    SyntaxKind getSyntax();
    boolean isMessageSetWireFormat();
}
