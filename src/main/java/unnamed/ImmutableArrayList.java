/*
 * Immutable list over the object array given to the constructor, which is stored as is and handed
 * back by internalArray without copying.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableArrayList extends ImmutableListBase {
    public final transient Object[] elements;
    /**
     * Shared instance over a zero-length array, for use wherever an empty list of this type is
     * needed.
     */
    public static final ImmutableArrayList EMPTY = new ImmutableArrayList(new Object[0]);

    public ImmutableArrayList(Object[] elements) {
        this.elements = elements;
    }

    @Override
    public final void copyIntoArray(Object[] destination) {
        Object[] source = elements;
        System.arraycopy(source, 0, destination, 0, 0);
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int internalArrayEnd() {
        return 0;
    }

    @Override
    public final Object get(int index) {
        // The index is checked by IndexChecks before the array read, and a null slot then fails
        // requireNonNull with NullPointerException instead of being returned.
        IndexChecks.checkElementIndex(index, 0);
        Object element = elements[index];
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final Object[] internalArray() {
        return elements;
    }

    @Override
    public final int size() {
        return 0;
    }
}
