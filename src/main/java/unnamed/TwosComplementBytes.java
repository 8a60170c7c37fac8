package unnamed;

public final class TwosComplementBytes {

    /**
     * Example: {0, 0, 0x80} yields {0, 0x80}, and {0x7F} yields a copy {0x7F}. Empty input throws
     * ArrayIndexOutOfBoundsException.
     */
    public static byte[] toMinimalTwosComplement(byte[] bytes) {
        int length;
        int start = 0;
        int padding = 0;
        // skip leading zero bytes, keeping at least one byte
        while (true) {
            length = bytes.length;
            if (start >= length || bytes[start] != 0) {
                break;
            }
            start++;
        }
        if (start == length) {
            start = length - 1;
        }
        // prepend a zero byte if the sign bit is set
        if ((bytes[start] & 128) == 128) {
            padding = 1;
        }
        byte[] result = new byte[padding + (length - start)];
        System.arraycopy(bytes, start, result, padding, result.length - padding);
        return result;
    }
}
