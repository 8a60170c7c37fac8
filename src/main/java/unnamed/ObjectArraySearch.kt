package unnamed

import java.util.ConcurrentModificationException

/**
 * Returns the index of value, or the inverse of its insertion point; hashes must be sorted
 * ascending.
 */
fun <E> indexOf(set: ArraySet<E>, value: Any?, hash: Int): Int {
    val size = set.size
    if (size == 0) {
        return -1
    }
    val index = try {
        binarySearchInts(size, hash, set.hashes)
    } catch (e: IndexOutOfBoundsException) {
        // An out-of-range read means the set changed while being searched.
        throw ConcurrentModificationException()
    }
    if (index < 0 || value == set.values[index]) {
        return index
    }

    // Search for a matching key after the index.
    var end: Int
    end = index + 1
    while (end < size && set.hashes[end] == hash) {
        if (value == set.values[end]) return end
        end++
    }
    // Search for a matching key before the index.
    var i = index - 1
    while (i >= 0 && set.hashes[i] == hash) {
        if (value == set.values[i]) return i
        i--
    }
    // Key not found -- return negative value indicating where a
    // new entry for this key should go.
    return end.inv()
}
