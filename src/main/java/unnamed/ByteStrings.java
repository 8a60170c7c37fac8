/*
 * Holds one shared zero-length byte array and an interface for enums that expose an int number.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteStrings {

    public static final byte[] EMPTY_BYTES = new byte[0];

    static {
        ByteBuffer.wrap(EMPTY_BYTES);
    }

    public interface NumberedEnum {

        public abstract int getNumber();
    }
}
