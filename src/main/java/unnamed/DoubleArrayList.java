/*
 * Growable list of primitive doubles backed by an array plus a separate element count; List
 * methods box to and from Double. Each mutator first calls ensureIsMutable, then updates array and
 * size and bumps modCount. Indexed reads and writes go through checkIndex.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class DoubleArrayList extends MutabilityCheckedList implements RandomAccess, PrimitiveList {
    public static final double[] EMPTY_ARRAY = new double[0];
    /**
     * Slots from size up to array.length are spare capacity, not elements.
     */
    public double[] array;
    public int size;

    static {
        new DoubleArrayList(EMPTY_ARRAY, 0, false);
    }

    public DoubleArrayList() {
        this(EMPTY_ARRAY, 0, true);
    }

    /**
     * Uses dArr as storage without copying it; i must not exceed dArr.length, and z is the
     * mutability flag handed to the base class.
     */
    public DoubleArrayList(double[] dArr, int i, boolean z) {
        super(z);
        this.array = dArr;
        this.size = i;
    }

    @Override
    public final void removeRange(int i, int i2) {
        ensureIsMutable();
        if (i2 >= i) {
            double[] dArr = this.array;
            // Shifts the tail left over the range: with size 5, removing [1,3) moves elements 3
            // and 4 into slots 1 and 2 and leaves size 3.
            System.arraycopy(dArr, i2, dArr, i, this.size - i2);
            this.size -= i2 - i;
            this.modCount++;
            return;
        }
        IndexErrors.fail("toIndex < fromIndex");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoubleArrayList)) {
            return super.equals(obj);
        }
        DoubleArrayList doubleArrayList = (DoubleArrayList) obj;
        if (this.size != doubleArrayList.size) {
            return false;
        }
        double[] dArr = doubleArrayList.array;
        for (int i = 0; i < this.size; i++) {
            // Comparing bit patterns makes NaN equal NaN and keeps 0.0 apart from -0.0.
            if (Double.doubleToLongBits(this.array[i]) != Double.doubleToLongBits(dArr[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            long bits = Double.doubleToLongBits(this.array[i2]);
            byte[] emptyBytes = ByteArrays.EMPTY;
            // Folds each 64-bit pattern to 32 bits by xoring its halves, then combines with
            // multiplier 31, so lists equal under equals hash alike.
            i = (i * 31) + (int) (bits ^ (bits >>> 32));
        }
        return i;
    }

    @Override
    public final CopyableList mutableCopyWithCapacity(int i) {
        if (i >= this.size) {
            // The capacity must hold every element; zero, possible only when empty, reuses the
            // shared empty array, and the copy is always mutable.
            return new DoubleArrayList(i == 0 ? EMPTY_ARRAY : Arrays.copyOf(this.array, i), this.size, true);
        }
        ArgumentErrors.fail();
        return null;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Double)) {
            return -1;
        }
        double doubleValue = ((Double) obj).doubleValue();
        int size2 = size();
        for (int i = 0; i < size2; i++) {
            // Uses ==, so NaN is never found and 0.0 matches -0.0, unlike equals.
            if (this.array[i] == doubleValue) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureIsMutable();
        // A null collection throws here before anything changes.
        collection.getClass();
        if (!(collection instanceof DoubleArrayList)) {
            return super.addAll(collection);
        }
        DoubleArrayList doubleArrayList = (DoubleArrayList) collection;
        int i = doubleArrayList.size;
        if (i == 0) {
            return false;
        }
        int i2 = this.size;
        // Guards against int overflow: with size 10 and MAX_VALUE-5 incoming, MAX_VALUE-10 >=
        // MAX_VALUE-5 fails and MemoryErrors reports it.
        if (Integer.MAX_VALUE - i2 >= i) {
            int i3 = i2 + i;
            double[] dArr = this.array;
            // Grows to exactly the combined size, leaving no spare capacity.
            if (i3 > dArr.length) {
                this.array = Arrays.copyOf(dArr, i3);
            }
            System.arraycopy(doubleArrayList.array, 0, this.array, this.size, doubleArrayList.size);
            this.size = i3;
            this.modCount++;
            return true;
        }
        MemoryErrors.fail();
        return false;
    }

    @Override
    public final boolean add(Object obj) {
        addDouble((Double) obj);
        return true;
    }

    public final void addDouble(double d) {
        ensureIsMutable();
        int i = this.size;
        int length = this.array.length;
        // Only a full array grows; the new length comes from Capacity.grow, and the first size
        // elements are copied over.
        if (i == length) {
            double[] dArr2 = new double[Capacity.grow(length, 3, 2, 1, 10)];
            System.arraycopy(this.array, 0, dArr2, 0, this.size);
            this.array = dArr2;
        }
        this.array[this.size++] = d;
        this.modCount++;
    }

    public final void checkIndex(int i) {
        if (i >= 0 && i < this.size) {
            return;
        }
        IndexErrors.fail(BoundsMessages.format(this.size, i, (byte) 13, "Index:", ", Size:"));
    }

    @Override
    public final Object remove(int i) {
        ensureIsMutable();
        checkIndex(i);
        double[] dArr = this.array;
        double d = dArr[i];
        // Removing the last element needs no shift.
        if (i < this.size - 1) {
            System.arraycopy(dArr, i + 1, dArr, i, (size() - i) - 1);
        }
        this.size--;
        this.modCount++;
        return Double.valueOf(d);
    }

    @Override
    public final Object set(int i, Object obj) {
        double d = (Double) obj;
        ensureIsMutable();
        checkIndex(i);
        double[] dArr = this.array;
        double d2 = dArr[i];
        dArr[i] = d;
        // modCount stays unchanged because the size does not change.
        return Double.valueOf(d2);
    }

    @Override
    public final void add(int i, Object obj) {
        double d = (Double) obj;
        ensureIsMutable();
        int i2 = this.size;
        // i may equal size, which appends.
        if (i < 0 || i > i2) {
            IndexErrors.fail(BoundsMessages.format(this.size, i, (byte) 13, "Index:", ", Size:"));
            return;
        }
        double[] dArr = this.array;
        int length = dArr.length;
        // With spare room the tail shifts right in place; otherwise the elements are copied into a
        // larger array in two pieces around the gap.
        if (i2 < length) {
            System.arraycopy(dArr, i, dArr, i + 1, i2 - i);
        } else {
            double[] dArr2 = new double[Capacity.grow(length, 3, 2, 1, 10)];
            System.arraycopy(this.array, 0, dArr2, 0, i);
            System.arraycopy(this.array, i, dArr2, i + 1, this.size - i);
            this.array = dArr2;
        }
        this.array[i] = d;
        this.size++;
        this.modCount++;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return this.array[i];
    }

    @Override
    public final int size() {
        return this.size;
    }
}
