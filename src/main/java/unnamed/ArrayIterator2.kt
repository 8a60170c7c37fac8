/*
 * Walks an array in order, advancing index on each call to next().
 */
package unnamed

class ArrayIterator2<T>(array: Array<T>) : Iterator<T>
{
    override fun hasNext(): Boolean {
        return index < array.size
    }

    val array: Array<T> = array

    var index: Int = 0

    override fun next(): T {
        return try {
            array[index++]
        } catch (ex: ArrayIndexOutOfBoundsException) {
            // Undo the post-increment so index stays at array.size after the failed read.
            index--
            IterationErrors.fail(ex.message)
        }
    }
}
