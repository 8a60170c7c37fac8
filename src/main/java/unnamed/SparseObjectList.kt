/*
 * Keeps objects at integer positions in a growable array, with empty slots left null. Size counts
 * only filled slots, and iteration visits those slots in index order.
 */
package unnamed

class SparseObjectList<T : Any> : IndexedCollection<T> {
    /**
     * Must be assigned before any other call, because every method reads it directly.
     */
    lateinit var elements: Array<Any?>
    private var size = 0

    override fun size(): Int = size

    override fun set(index: Int, element: T) {
        if (elements.size <= index) {
            // Capacity doubles until it exceeds the index: from 4 with index 10 it goes 4, 8, 16,
            // and an empty array starts the doubling from 1.
            var targetSize = maxOf(elements.size, 1)
            do {
                targetSize *= 2
            } while (targetSize <= index)
            elements = elements.copyOf(targetSize)
        }
        // Overwriting a filled slot leaves size unchanged.
        if (elements[index] == null) {
            size++
        }
        elements[index] = element
    }

    override fun get(index: Int): T? {
        @Suppress("UNCHECKED_CAST")
        return elements.getOrNull(index) as T?
    }

    override fun iterator(): Iterator<T> = object : AbstractIterator<T>() {
        var index = -1

        override fun computeNext() {
            do {
                index++
            } while (index < elements.size && elements[index] == null)
            if (index >= elements.size) {
                done()
                return
            }
            @Suppress("UNCHECKED_CAST")
            setNext(elements[index]!! as T)
        }
    }
}
