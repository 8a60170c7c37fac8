/*
 * Turns a serialized byte array into a LiteMessage and throws InvalidProtocolException on bad
 * input.
 */
package unnamed;

public interface MessageParser {
    LiteMessage parseFrom(byte[] bArr) throws InvalidProtocolException;
}
