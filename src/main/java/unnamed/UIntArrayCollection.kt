/*
 * A read-only Collection view of an IntArray as unsigned values, keeping the caller's array
 * without copying it. Each Int is reinterpreted bit for bit, so -1 reads as 4294967295, and
 * contains converts back with toInt before searching.
 */
package unnamed

class UIntArrayCollection(
    @JvmField
    val storage: IntArray
) : Collection<UInt> {

    override fun iterator(): kotlin.collections.Iterator<UInt> {
        return Iterator(storage)
    }

    override val size: Int
        get() = storage.size

    override fun isEmpty(): Boolean = storage.isEmpty()

    override fun contains(element: UInt): Boolean = storage.contains(element.toInt())

    override fun containsAll(elements: Collection<UInt>): Boolean =
        (elements as Collection<*>).all { it is UInt && storage.contains(it.toInt()) }

    override fun toString(): String =
        "UIntArray(storage=${storage.contentToString()})"

    // the storage arrays are compared by identity
    override fun equals(other: Any?): Boolean =
        other is UIntArrayCollection && this.storage == other.storage

    override fun hashCode(): Int = storage.contentHashCode()

    class Iterator(@JvmField val storage: IntArray) : kotlin.collections.Iterator<UInt> {
        @JvmField
        var index = 0

        override fun hasNext(): Boolean = index < storage.size

        override fun next(): UInt {
            // The bound is checked before the read, so running past the end goes through
            // throwNoSuchElement with the index as its text.
            if (index >= storage.size) throwNoSuchElement(index.toString())
            return storage[index++].toUInt()
        }
    }
}
