/*
 * Immutable Set base that builds hash tables from element arrays. construct deduplicates by linear
 * probing into a power-of-two table sized by chooseTableSize, then returns an empty, singleton or
 * regular set. The hash code it stores is the sum of the unique element hashes, matching hashCode,
 * which equals uses to reject unequal regular sets quickly. asList caches a list view that
 * createAsList builds on first use.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public abstract class ImmutableSet<E> extends ImmutableCollection<E> implements Set<E> {

    public transient ImmutableList asList;
    public static final int EMPTY_HASH = 0;

    /**
     * Returns the smallest power of two whose 70 percent load covers size, taking size as at least
     * 2. For 5: highestOneBit(4) << 1 = 8, and 8 * 0.7 = 5.6 covers 5. For 6 the loop doubles to
     * 16. Mid-range sizes get 2^30; beyond that an error is reported and 0 returned.
     */
    public static int chooseTableSize(int size) {
        size = Math.max(size, 2);
        if (size < 751619276) {
            int res = Integer.highestOneBit(size - 1) << 1;
            while (res * 0.7 < size) {
                res <<= 1;
            }
            return res;
        }
        if (size < 1073741824) {
            return 1073741824;
        }
        ErrorReporter.report("collection too large");
        return 0;
    }

    /**
     * Rewrites the caller's array in place: unique elements are packed to the front in first-seen
     * order and the remaining slots are nulled.
     */
    public static ImmutableSet construct(int n, Object... elements) {
        Object last;
        switch (n) {
            case 0:
                return RegularImmutableSet.EMPTY;
            case 1:
                last = elements[0];
                Objects.requireNonNull(last);
                return new SingletonImmutableSet(last);
        }
        int tableSize = chooseTableSize(n);
        Object[] table = new Object[tableSize];
        int mask = tableSize - 1;
        int hashCode = 0;
        int uniqueElems = 0;
        for (int i = 0; i < n; ++i) {
            last = elements[i];
            ElementChecks.checkNotNull(i, last);
            int hash = last.hashCode();
            // Linear probing from the mixed hash, wrapping with the mask; an equal element already
            // in the table ends the search without counting a duplicate.
            for (int index = GroupHashKt.mixHash(hash); ; ++index) {
                index &= mask;
                Object foundElem = table[index];
                if (foundElem == null) {
                    // uniqueElems never exceeds i, so only slots that have already been read are
                    // overwritten.
                    elements[uniqueElems] = last;
                    table[index] = last;
                    hashCode += hash;
                    ++uniqueElems;
                    break;
                } else if (foundElem.equals(last)) {
                    break;
                }
            }
        }
        Arrays.fill(elements, uniqueElems, n, null);
        if (uniqueElems == 1) {
            last = elements[0];
            Objects.requireNonNull(last);
            return new SingletonImmutableSet(last);
        }
        int maxTableSize = tableSize / 2;
        // When duplicates leave the table oversized, the set is rebuilt. Six elements with two
        // unique ones got a 16-slot table; chooseTableSize(2) is 4, which is below 8, so construct
        // recurses with n = 2.
        if (chooseTableSize(uniqueElems) < maxTableSize) {
            return construct(uniqueElems, elements);
        }
        // The array is trimmed only when fewer than three quarters of its slots hold unique
        // elements.
        if (uniqueElems < (elements.length >> 1) + (elements.length >> 2)) {
            elements = Arrays.copyOf(elements, uniqueElems);
        }
        return new RegularImmutableSet(elements, hashCode, table, mask, uniqueElems);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Two regular sets with different hash codes cannot be equal, so this skips the
        // containsAll scan.
        if (
                object instanceof ImmutableSet
                        && this instanceof RegularImmutableSet
                        && ((ImmutableSet) object) instanceof RegularImmutableSet
                        && this.hashCode() != object.hashCode()
        ) {
            return false;
        }
        if (object == this) {
            return true;
        }
        if (object instanceof Set) {
            Set set = (Set) object;
            // If the other set's contains throws NullPointerException or ClassCastException for
            // these elements, the sets count as not equal.
            try {
                if (size() == set.size()) {
                    return containsAll(set);
                }
            } catch (NullPointerException | ClassCastException e) {
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        Iterator it = this.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            hash += ((element == null) ? 0 : element.hashCode());
        }
        return hash;
    }

    /**
     * The field is transient, so after deserialization it is null and the list is built again on
     * the next call.
     */
    public final ImmutableList asList() {
        ImmutableList aList = this.asList;
        if (aList == null) {
            aList = this.createAsList();
            this.asList = aList;
        }
        return aList;
    }

    public ImmutableList createAsList() {
        Object[] elements = toArray(ImmutableCollection.EMPTY_ARRAY);
        ImmutableListIterator emptyIterator = ImmutableList.EMPTY_ITERATOR;
        int length = elements.length;
        if (length == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new RegularImmutableList(elements, length);
    }
}
