/*
 * Wraps a byte array and compares, hashes and prints it by content. The constructor copies a
 * prefix of the input and copyBytes returns a fresh copy, so neither of those paths shares an
 * array with the caller.
 */
package unnamed;

import java.util.Arrays;

public final class ByteSequence {
    public final byte[] bytes;

    /**
     * Copies the first i bytes of bArr; an i larger than bArr.length makes arraycopy throw.
     */
    public ByteSequence(byte[] bArr, int i) {
        this.bytes = new byte[i];
        System.arraycopy(bArr, 0, this.bytes, 0, i);
    }

    /**
     * On null it logs an error and returns null instead of throwing.
     */
    public static ByteSequence from(byte[] bArr) {
        if (bArr != null) {
            return new ByteSequence(bArr, bArr.length > bArr.length ? bArr.length : bArr.length);
        }
        Logger2.error("data must be non-null");
        return null;
    }

    public final byte[] copyBytes() {
        byte[] bArr = this.bytes;
        byte[] bArr2 = new byte[bArr.length];
        System.arraycopy(bArr, 0, bArr2, 0, bArr.length);
        return bArr2;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof ByteSequence)) {
            return false;
        }
        return Arrays.equals(((ByteSequence) obj).bytes, this.bytes);
    }

    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    public final String toString() {
        byte[] bArr = this.bytes;
        StringBuilder sb = new StringBuilder(bArr.length << 1);
        for (int i = 0; i < bArr.length; i++) {
            // Each byte becomes two hex digits, high nibble first: 0xA5 is 165, so 165>>4=10 gives
            // "a" and 165&15=5 gives "5".
            sb.append("0123456789abcdef".charAt((bArr[i] & 255) >> 4));
            sb.append("0123456789abcdef".charAt(bArr[i] & 15));
        }
        return "Bytes(" + sb.toString() + ")";
    }
}
