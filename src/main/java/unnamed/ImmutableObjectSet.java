/*
 * Immutable set that keeps its elements twice. They sit in elements, in iteration order, for
 * listing and copying, and in table, an open-addressed hash table that only contains uses. The
 * hash code is supplied by the builder and returned as is. EMPTY_SET shares one zero-length array
 * for both, so it reports size 0 and answers false to every contains.
 */
package unnamed;

import java.util.Iterator;

public final class ImmutableObjectSet<E> extends AbstractImmutableCollection<E> {
    public static final Object[] EMPTY_ELEMENTS = new Object[0];
    public static final ImmutableObjectSet<Object> EMPTY_SET = new ImmutableObjectSet<>(EMPTY_ELEMENTS, 0, EMPTY_ELEMENTS, 0, 0);
    /**
     * Only the first size slots are read by iteration, copyIntoArray and asImmutableList.
     */
    public final transient Object[] elements;
    public final transient int hash;
    public final transient Object[] table;
    /**
     * ANDed with the mixed hash to pick a slot, so it must not exceed table.length - 1; an 8-slot
     * table pairs with mask 7.
     */
    public final transient int mask;
    public final transient int size;

    public ImmutableObjectSet(Object[] elements, int hash, Object[] table, int mask, int size) {
        this.elements = elements;
        this.hash = hash;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public final ImmutableList<E> asImmutableList() {
        return ImmutableList.of(this.size, this.elements);
    }

    @Override
    public final boolean contains(Object obj) {
        // A null argument always answers false without probing.
        if (obj != null) {
            Object[] objArr = this.table;
            if (objArr.length != 0) {
                // open addressing: probe the hash table slot by slot until a match or an empty slot
                int mix = HashMixer.mix(obj.hashCode());
                while (true) {
                    int i = mask;
                    // With mask 7, a mixed hash of 13 starts at slot 5, then tries 6 and 7, then
                    // wraps to 0 because 16 & 7 is 0.
                    Object obj2 = objArr[mix & i];
                    // A null slot ends the probe chain, so the element is absent. The loop stops
                    // only on a null slot or a match, so the table must keep at least one empty
                    // slot.
                    if (obj2 == null) {
                        return false;
                    }
                    if (obj2.equals(obj)) {
                        return true;
                    }
                    mix++;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final Iterator iterator() {
        return listIterator();
    }

    @Override
    public final UnmodifiableListIterator listIterator() {
        // Iteration runs over the list view, so order follows elements, not table.
        return asList().listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        Object[] objArr2 = this.elements;
        int size = this.size;
        // Copies the first size entries to the start of objArr and returns that count; objArr must
        // hold at least size slots.
        System.arraycopy(objArr2, 0, objArr, 0, size);
        return size;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalLength() {
        return this.size;
    }

    @Override
    public final int internalOffset() {
        return 0;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }
}
