/*
 * Orders ByteSequence objects lexicographically by comparing byte pairs at the same position. When
 * one sequence is a prefix of the other, the shorter one sorts first.
 */
package unnamed;

import java.util.Comparator;

/**
 * Compares byte sequences element by element as unsigned values, then by length.
 */
public final class IntArrayComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        ByteSequence left = (ByteSequence) o1;
        ByteSequence right = (ByteSequence) o2;
        int leftIndex = 0;
        int rightIndex = 0;
        while (true) {
            int length = left.bytes.length;
            // Both indexes always advance together, so the loop stops at the shorter length; for
            // [1,2] against [1,2,0] it ends here and returns a negative value from comparing the
            // lengths 2 and 3.
            if (leftIndex >= length || rightIndex >= right.bytes.length) {
                return Integer.compare(length, right.bytes.length);
            }
            int compare = Integer.compare(ByteSequence.maskByte(left.byteAt(leftIndex)),
                    ByteSequence.maskByte(right.byteAt(rightIndex)));
            if (compare != 0) {
                return compare;
            }
            leftIndex++;
            rightIndex++;
        }
    }
}
