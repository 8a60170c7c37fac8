/*
 * Read-only window over a parent ArrayBackedList, sharing its backing array and translating
 * indices by a fixed offset.
 */
package unnamed;

public final class SubListView extends ArrayBackedList {

    public final transient int offset;
    public final transient int size;
    public final ArrayBackedList parent;

    @Override
    public int getEndIndex() {
        // Example: parent start 2, offset 3, size 4 gives start 5 and end 9, an exclusive bound.
        return this.parent.getStartIndex() + this.offset + this.size;
    }

    @Override
    public int getStartIndex() {
        return this.parent.getStartIndex() + this.offset;
    }

    @Override
    public int size() {
        return this.size;
    }

    public SubListView(ArrayBackedList parent, int offset, int size) {
        super();
        this.parent = parent;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public Object get(int i) {
        // Checked against this view's size, not the parent's, so indices past the window fail even
        // if the parent has them.
        IndexChecks.checkIndex(i, this.size);
        return this.parent.get(i + this.offset);
    }

    @Override
    public Object[] backingArray() {
        return this.parent.backingArray();
    }

    @Override
    public ArrayBackedList subList(int fromIndex, int toIndex) {
        IndexChecks.checkRange(fromIndex, toIndex, this.size);
        ArrayBackedList parentList = this.parent;
        // Bounds are validated locally and then shifted into parent coordinates, e.g. subList(1,
        // 3) with offset 3 asks the parent for 4 to 6.
        return parentList.subList(fromIndex + this.offset, toIndex + this.offset);
    }
}
