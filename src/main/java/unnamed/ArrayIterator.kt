/*
 * Yields source.elements from slot 0 upward while index counts elements left; with size 3, first
 * next() reads slot 3 - 3 = 0.
 */
package unnamed

class ArrayIterator(
        val source: ArrayCollection
) : Iterator<Any?> {
    var index = source.size

    override fun hasNext(): Boolean {
        return this.index > 0
    }

    override fun next(): Any? {
        val position = this.source.size - this.index
        index -= 1
        return this.source.elements[position]
    }
}
