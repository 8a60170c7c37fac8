package unnamed;

import java.io.IOException;

public final class MessageWriter {
    public final Writer writer;

    /**
     * @param writer The {@link Writer} being wrapped.
     */
    public MessageWriter(Writer writer) {
        this.writer = writer;
        // Registers this wrapper on the writer. Building a second MessageWriter over the same
        // writer replaces the first one there.
        writer.messageWriter = this;
    }

    /**
     * Writes a nested message as a length-delimited field: the tag, the message's serialized
     * size, and then the message itself through its schema.
     *
     * @param fieldNumber The field number of the message to be written.
     * @param value       The message to be written.
     * @param messageType The schema of the message to be written.
     * @throws IOException If an error occurs.
     */
    public final void writeMessageField(int fieldNumber, Object value, Schema messageType)
            throws IOException {
        MessageLite message = (MessageLite) value;
        // 2 is the length-delimited wire type.
        writer.writeTag(fieldNumber, 2);
        // The length comes before the body so a reader knows where the nested message ends. It
        // must equal the number of bytes writeTo then emits.
        writer.writeUInt32NoTag(message.getSerializedSize(messageType));
        messageType.writeTo(message, this);
    }
}
