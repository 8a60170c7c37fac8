/*
 * Orders TypedValue objects that carry the same type code, choosing a rule by that code. Numbers
 * use numeric order, byte sequences and lists compare element by element, and booleans and enums
 * compare only for equality. Lists recurse into compare, so nested values follow the same rules. A
 * ValueAccessException is logged and counts as equal, and values of different types go to
 * MismatchHandler.handle and give 0.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;

public final class FieldComparator implements Comparator {
    /**
     * Only the boolean and enum cases read this flag. When it is false they throw
     * IllegalArgumentException out of compare, because the catch blocks take only
     * ValueAccessException.
     */
    public final boolean descending;

    public FieldComparator(boolean z) {
        this.descending = z;
    }

    @Override
    public final int compare(Object o, Object o1) {
        TypedValue left = (TypedValue) o;
        TypedValue right = (TypedValue) o1;
        int type = left.type;
        if (type == right.type) {
            // Type 0 on both sides throws NullPointerException instead of comparing.
            if (type == 0) {
                throw new NullPointerException();
            }
            boolean descending = this.descending;
            switch (type) {
                case 1:
                    try {
                        if (!descending) {
                            throw new IllegalArgumentException();
                        }
                        // Unequal booleans give 1 and equal ones give 0, whichever side is true.
                        if (left.booleanValue() != right.booleanValue()) {
                            return 1;
                        }
                        return 0;
                    } catch (ValueAccessException e) {
                        ErrorLogger.log(LogTag.of(""), e);
                        return 0;
                    }
                case 2:
                    try {
                        // Longs use numeric order, so 3 against 10 gives a negative result.
                        return Long.compare(left.longValue(), right.longValue());
                    } catch (ValueAccessException e) {
                        ErrorLogger.log(LogTag.of(""), e);
                        return 0;
                    }
                case 3:
                    try {
                        ByteSequence leftBytes = left.bytesValue();
                        ByteSequence rightBytes = right.bytesValue();
                        // Bytes are compared position by position after ByteSequence.maskByte, and
                        // the first difference decides. If one sequence is a prefix of the other,
                        // the shorter one sorts first: [1,2] against [1,2,0] reaches the length
                        // check and gives -1.
                        int index = 0;
                        while (true) {
                            if (index >= leftBytes.data.length || index >= rightBytes.data.length) {
                                break;
                            }
                            int compare = Integer.compare(ByteSequence.maskByte(leftBytes.byteAt(index)), ByteSequence.maskByte(rightBytes.byteAt(index)));
                            if (compare != 0) {
                                return compare;
                            }
                            index++;
                        }
                        return Integer.compare(leftBytes.data.length, rightBytes.data.length);
                    } catch (ValueAccessException e) {
                        ErrorLogger.log(LogTag.of(""), e);
                        return 0;
                    }
                case 4:
                    try {
                        // Elements are paired in order and compared recursively, and a list that
                        // runs out first is smaller. So [a] against [a,b] returns -1, and the
                        // reverse returns 1.
                        Iterator it = left.listValue().iterator();
                        Iterator it2 = right.listValue().iterator();
                        while (it.hasNext()) {
                            if (!it2.hasNext()) {
                                return 1;
                            }
                            int compare2 = compare(it.next(), it2.next());
                            if (compare2 != 0) {
                                return compare2;
                            }
                        }
                        return it2.hasNext() ? -1 : 0;
                    } catch (ValueAccessException e) {
                        ErrorLogger.log(LogTag.of(""), e);
                        return 0;
                    }
                case 5:
                    try {
                        if (!descending) {
                            throw new IllegalArgumentException();
                        }
                        // Enums are compared by identity, giving 1 when they differ and 0 when
                        // they are the same.
                        if (left.enumValue() != right.enumValue()) {
                            return 1;
                        }
                        return 0;
                    } catch (ValueAccessException e) {
                        ErrorLogger.log(LogTag.of(""), e);
                        return 0;
                    }
                case 6:
                    try {
                        // Double.compare puts NaN above every other value and -0.0 below 0.0.
                        return Double.compare(left.doubleValue(), right.doubleValue());
                    } catch (ValueAccessException e) {
                        ErrorLogger.log(LogTag.of(""), e);
                        return 0;
                    }
                // Unknown type codes compare as equal.
                default:
                    return 0;
            }
        } else {
            MismatchHandler.handle();
            return 0;
        }
    }
}
