/*
 * A mutable set stored in two parallel arrays, where hashes[i] is the stored hash of values[i] and
 * only the first size_ slots are in use. add and remove find slots through indexOf, which reports
 * a hit as a non-negative index and a miss as the bitwise inverse of the insertion point. add
 * shifts the tail right to open a slot, and removeAt shifts it left. Capacity grows by half when
 * full and shrinks when few slots stay used.
 */
package unnamed

import java.util.ConcurrentModificationException

class ArraySet<E> (initialCapacity: Int) : MutableCollection<E>, MutableSet<E> {
    internal var hashes = EmptyIntArray
    internal var values = EmptyObjectArray
    internal var size_ = 0

    init {
        // A capacity of zero or less keeps the shared empty arrays, so the first add allocates 4
        // slots.
        if (initialCapacity > 0) {
            hashes = IntArray(initialCapacity)
            values = arrayOfNulls<Any>(initialCapacity)
        }
    }

    /**
     * This implementation composes a string by iterating over its elements. If
     * this set contains itself as an element, the string "(this Set)"
     * will appear in its place.
     */
    override fun toString(): String {
        if (isEmpty()) {
            return "{}"
        }
        // Reserves about 14 characters per element; the builder still grows past that if needed.
        val buffer = StringBuilder(size * 14)
        buffer.append('{')
        for (i in 0 until size_) {
            if (i > 0) {
                buffer.append(", ")
            }
            var value = values[i]
            // Appending the set itself would call this method again and never end, hence the
            // identity check.
            if (value !== this) {
                buffer.append(value)
            } else {
                buffer.append("(this Set)")
            }
        }
        buffer.append('}')
        return buffer.toString()
    }

    override fun containsAll(elements: Collection<E>): Boolean {
        return elements.all { contains(it) }
    }

    override fun addAll(elements: Collection<E>): Boolean {
        // Reserves room for every incoming element at once so the adds below rarely reallocate;
        // duplicates make this an overestimate.
        val newsize = size_ + elements.size
        val oldSize: Int = size_
        if (hashes.size < newsize) {
            val oarray = values
            val ohashes = hashes
            hashes = IntArray(newsize)
            values = arrayOfNulls(newsize)
            if (oldSize > 0) {
                ohashes.copyInto(hashes, 0, 0, oldSize)
                oarray.copyInto(values, 0, 0, size_)
            }
        }
        // Fires only if size_ changed while the arrays were being swapped.
        if (size_ != oldSize) {
            throw ConcurrentModificationException()
        }
        var isNotEmpty = false
        elements.forEach {
            // Non-short-circuit or, so every element is added even after one add has returned
            // true.
            isNotEmpty = isNotEmpty or add(it)
        }
        return isNotEmpty
    }

    /**
     * Returns the number of elements in this set.
     *
     * @return the number of elements in this set.
     */
    override val size: Int
        get() {
            return size_
        }

    /**
     * Returns an iterator over the elements of this set.
     *
     * @return an iterator over the elements.
     */
    override fun iterator(): MutableIterator<E> {
        return SetIterator()
    }

    override fun clear() {
        if (size_ != 0) {
            // Drops the arrays rather than nulling slots, so capacity also returns to zero.
            hashes = EmptyIntArray
            values = EmptyObjectArray
            size_ = 0
        }
        if (size_ != 0) {
            throw ConcurrentModificationException()
        }
    }

    override fun isEmpty(): Boolean {
        return size_ <= 0
    }

    override fun remove(element: E): Boolean {
        // For a null element, hashCode() resolves to Kotlin's Any?.hashCode extension and gives 0,
        // the same hash add stores for null.
        val index = indexOf(element, element.hashCode())
        return if (index >= 0) {
            removeAt(index)
            true
        } else {
            false
        }
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        // Non-short-circuit or, so every element is removed even after a true.
        return elements.fold(false) { acc, v ->
            acc or remove(v)
        }
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        var changed = false
        // Walks from the end so the left shift in removeAt only moves slots already visited.
        for (i in size_ - 1 downTo 0) {
            if (!elements.contains<Any?>(values[i])) {
                removeAt(i)
                changed = true
            }
        }
        return changed
    }

    override fun hashCode(): Int {
        val hashes: IntArray = hashes
        var result = 0
        // Sum of the element hashes, as the Set contract asks, so order never affects the result.
        for(i in 0 until size_) {
            result += hashes[i]
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is Set<*>) {
            if (size != other.size) {
                return false
            }
            try {
                for (i in 0 until size_) {
                    val mine: Any? = values[i]
                    if (!other.contains(mine)) {
                        return false
                    }
                }
            } catch (ignored: NullPointerException) {
                return false
            } catch (ignored: ClassCastException) {
                return false
            }
            return true
        }
        return false
    }

    override fun add(element: E): Boolean {
        val oldSize: Int = size_

        var oldIndex: Int
        var hash: Int

        if (element == null) {
            hash = 0
            oldIndex = indexOf(null, hash)
        } else {
            hash = element.hashCode()
            oldIndex = indexOf(element, hash)
        }

        if (oldIndex >= 0) {
            // found existing
            return false
        } else {
            // Turns a miss back into the insertion index, e.g. -3 becomes 2.
            oldIndex = oldIndex.inv()
        }

        val ohashes = hashes
        if (oldSize >= ohashes.size) {
            // Growth: sizes below 4 get 4 slots, 4 to 7 get 8, and from 8 on capacity grows by
            // half, e.g. 8 to 12, 12 to 18.
            val n = if (oldSize >= 8) {
                oldSize + (oldSize shr 1)
            } else if (oldSize >= 4) {
                8
            } else {
                4
            }

            val oarray = this.values

            hashes = IntArray(n);
            values = arrayOfNulls(n);

            if (oldSize != size_) {
                throw ConcurrentModificationException()
            }

            if (hashes.isNotEmpty()) {
                ohashes.copyInto(hashes, 0, 0, ohashes.size)
                oarray.copyInto(values, 0, 0, oarray.size)
            }
        }

        // Opens the slot by moving [oldIndex, size_) right by one, e.g. size 5 and index 2 move
        // slots 2..4 to 3..5.
        if (oldIndex < oldSize) {
            hashes.copyInto(hashes, oldIndex + 1, oldIndex, size_)
            values.copyInto(values, oldIndex + 1, oldIndex, size_)
        }

        if (oldSize == size_ && oldIndex < hashes.size) {
            hashes[oldIndex] = hash
            values[oldIndex] = element
            size_++
            return true
        }
        // we should never get here
        throw ConcurrentModificationException()
    }

    /**
     * Removes the element at the given index from this set.
     *
     * @param index
     * the index of the element to remove.
     * @return the removed element.
     */
    @Suppress("UNCHECKED_CAST")
    fun removeAt(index: Int): E {
        val oldSize: Int = size_
        val obj = values[index]
        // Removing the only element resets to the empty arrays through clear.
        if (oldSize <= 1) {
            clear()
        } else {
            val nsize: Int = oldSize - 1
            val ohashes = hashes
            // Shrinks when capacity exceeds 8 and fewer than a third of it is used, e.g. capacity
            // 30 with 9 elements becomes 13 slots (9 + 4).
            if (ohashes.size > 8 && oldSize < ohashes.size / 3) {
                val n = if (oldSize > 8) {
                    oldSize + (oldSize shr 1)
                } else {
                    8
                }
                val oarray = this.values
                hashes = IntArray(n);
                values = arrayOfNulls(n);
                if (index > 0) {
                    ohashes.copyInto(hashes, 0, 0, index)
                    oarray.copyInto(values, 0, 0, index)
                }
                if (index < nsize) {
                    ohashes.copyInto(hashes, index, index + 1, oldSize)
                    oarray.copyInto(values, index, index + 1, oldSize)
                }
            } else {
                // Without shrinking, the tail moves left by one in place.
                if (index < nsize) {
                    hashes.copyInto(hashes, index, index + 1, oldSize)
                    values.copyInto(values, index, index + 1, oldSize)
                }
                // Clears the freed last slot so the array no longer holds a reference to its
                // element.
                values[nsize] = null
            }
            if (oldSize != size_) {
                throw ConcurrentModificationException()
            }
            size_ = nsize
        }
        return obj as E
    }

    override fun contains(element: E): Boolean {
        return indexOf(element, element.hashCode()) >= 0
    }

    fun toArray(): Array<Any?> {
        return values.copyOfRange(0, size_)
    }

    fun <T> toArray(array: Array<T>): Array<T> {
        @Suppress("UNCHECKED_CAST")
        val result = if (array.size < size_) {
            // Too small an array is replaced by a new one of the same component type and exact
            // size.
            java.lang.reflect.Array.newInstance(array.javaClass.componentType, size_) as Array<T>
        } else {
            // A larger array gets null right after the last element, marking the end as
            // Collection.toArray requires.
            if (array.size > size_) {
                (array as Array<T?>)[size_] = null
            }
            array
        }
        @Suppress("UNCHECKED_CAST")
        values.copyInto(result as Array<Any?>, 0, 0, size_)
        return result
    }

    /**
     * Hands the current size_ to IndexedIterator; reads and removals go straight to this set's
     * arrays and removeAt.
     */
    private inner class SetIterator : IndexedIterator<E>(size_) {
        @Suppress("UNCHECKED_CAST")
        override fun elementAt(index: Int): E = values[index] as E
        override fun removeAt(index: Int) {
            this@ArraySet.removeAt(index)
        }
    }
}
