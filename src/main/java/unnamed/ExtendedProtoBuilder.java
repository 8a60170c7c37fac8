/*
 * A ProtoBuilder subclass that adds no behaviour; it only forwards the message to the parent
 * constructor.
 */
package unnamed;

public final class ExtendedProtoBuilder extends ProtoBuilder {
    public ExtendedProtoBuilder(ProtoMessage message) {
        super(message);
    }
}
