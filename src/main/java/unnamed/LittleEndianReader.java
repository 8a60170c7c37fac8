/*
 * Single-instance reader that reads eight bytes of data, starting at offset, as a little-endian
 * long. data[offset] becomes the lowest byte and data[offset+7] the highest, so the bytes 01 00 00
 * 00 00 00 00 00 read as 1.
 */
package unnamed;

public enum LittleEndianReader implements LongReader {
    INSTANCE;

    @Override
    public final long readLongLittleEndian(byte[] data, int offset) {
        if (ordinal() != 0) throw null;
        // Masking with 0xFF stops a negative byte from sign-extending into the upper bits; indexes
        // past the end of the array throw.
        return (0xFFL & ((long) data[offset + 7])) << 56 |
                (0xFFL & ((long) data[offset + 6])) << 48 |
                (0xFFL & ((long) data[offset + 5])) << 40 |
                (0xFFL & ((long) data[offset + 4])) << 32 |
                (0xFFL & ((long) data[offset + 3])) << 24 |
                (0xFFL & ((long) data[offset + 2])) << 16 |
                (0xFFL & ((long) data[offset + 1])) << 8 |
                (0xFFL & ((long) data[offset]));
    }
}
