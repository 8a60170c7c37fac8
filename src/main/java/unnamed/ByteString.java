/*
 * Wraps a byte array with content-based equality and hashing, bounds-checked reads, concatenation
 * and text decoding. copyOf and toByteArray copy data in and out. The public constructor keeps the
 * exact array it is given, so a caller using it must not change that array afterward.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;

public final class ByteString {
    /**
     * Shared zero-length instance.
     */
    public static final ByteString EMPTY = new ByteString(new byte[0]);
    public final byte[] data;

    public ByteString(byte[] bArr) {
        // No copy is made here; the object and the caller share the array.
        this.data = bArr;
    }

    public static ByteString copyOf(byte[] bArr) {
        byte[] bArrCopyOf;
        // A zero-length input gets a fresh empty array. A null input throws NullPointerException
        // when its length is read.
        if (bArr.length == 0) {
            bArrCopyOf = new byte[0];
        } else {
            bArrCopyOf = new byte[bArr.length];
            System.arraycopy(bArr, 0, bArrCopyOf, 0, bArrCopyOf.length);
        }
        return new ByteString(bArrCopyOf);
    }

    public final ByteString concat(ByteString output) {
        byte[] bArr = output.data;
        // Result length is the sum of both lengths, for example 2 + 3 = 5. This object's bytes
        // fill indices 0..1 and the argument's fill 2..4. The combined array is then copied again
        // by copyOf.
        byte[] bArr2 = new byte[this.data.length + bArr.length];
        System.arraycopy(this.data, 0, bArr2, 0, this.data.length);
        System.arraycopy(bArr, 0, bArr2, this.data.length, bArr.length);
        return copyOf(bArr2);
    }

    @Override
    public final boolean equals(Object output) {
        if (output instanceof ByteString) {
            // Two instances are equal when their arrays hold the same bytes in the same order; the
            // array references need not match.
            return Arrays.equals(this.data, ((ByteString) output).data);
        }
        return false;
    }

    public final byte[] toByteArray() {
        byte[] bArr = this.data;
        if (bArr.length == 0) {
            return new byte[0];
        }
        byte[] bArr2 = new byte[bArr.length];
        System.arraycopy(bArr, 0, bArr2, 0, bArr2.length);
        return bArr2;
    }

    public final byte byteAt(int i) {
        byte[] bArr = this.data;
        int length = bArr.length;
        // This single test is negative when i < 0 or i >= length. With length 4: i = 4 gives (4 -
        // 5) | 4 = -1, so it throws. i = 3 gives 0 | 3 = 3, which is allowed. i = -1 takes the
        // first message branch, which carries only the index. Too-large indices also report the
        // length.
        if ((length - (i + 1) | i) < 0) {
            if (i < 0) {
                int capacity = StringSizes.capacityFor(i, 11);
                throw new ArrayIndexOutOfBoundsException(new StringBuilder(capacity).append(StringPool.lookup("")).append(i).toString());
            }
            int capacity = StringSizes.capacityFor(length, StringSizes.capacityFor(i, 18));
            StringBuilder builder = new StringBuilder(capacity);
            String prefix = StringPool.lookup("");
            String separator = StringPool.lookup("");
            throw new ArrayIndexOutOfBoundsException(builder.append(prefix).append(i).append(separator).append(length).toString());
        }
        return bArr[i];
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns its argument, so this equals Arrays.hashCode of the bytes and
        // stays consistent with equals.
        return Integer.hashCode(Arrays.hashCode(this.data));
    }

    @Override
    public final String toString() {
        String s = Arrays.toString(this.data);
        int capacity = String.valueOf(s).length();
        return new StringBuilder(capacity).append(StringPool.lookup("")).append(s).append(StringPool.lookup(""))
                .toString();
    }

    public final String asString() {
        Charset charset = Charset.forName(StringPool.lookup(""));
        byte[] bArr = this.data;
        return new String(bArr, 0, bArr.length, charset);
    }

    /**
     * Gives the unsigned value 0..255, for example (byte) -1 becomes 255.
     */
    public static int maskByte(byte b) {
        return b & 255;
    }
}
