/*
 * Empty generic marker interface, parameterised by a message type, that declares no methods.
 */
package unnamed;

public interface TypedMessageMarker<MessageType> {
}
