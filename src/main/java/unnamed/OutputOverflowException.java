/*
 * IOException for writing past the end of a flat byte array. The first constructor puts position,
 * limit and length into the message and keeps the IndexOutOfBoundsException as cause.
 */
package unnamed;

import java.io.IOException;

public final class OutputOverflowException extends IOException {
    public OutputOverflowException(long pos, long limit, int len, IndexOutOfBoundsException cause) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.: " + LogMessageBuilder.buildMessage(pos, "Pos: ", ", limit: ").append(limit).append(", len: ").append(len), cause);
    }

    public OutputOverflowException(String message, Throwable cause) {
        super(message, cause);
    }
}
