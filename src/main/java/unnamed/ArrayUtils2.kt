/*
 * Static array helpers on the companion, exposed to Java through @JvmStatic. Range copies go to
 * System.arraycopy with an exclusive end index. The copyOfRange wrappers check the end index with
 * IndexChecks before copying. fillRange wraps Arrays.fill. Both constructors pass 0 to
 * ArrayUtilsBase.
 */
package unnamed

import java.util.Arrays

public open class ArrayUtils2 : ArrayUtilsBase {
    public constructor() : super(0)

    public constructor(marker: Int) : super(0)

    public companion object {
        @JvmStatic
        @JvmName("asList")
        public inline fun <T> asListOf(vararg elements: T): List<T> = elements.asList()

        @JvmStatic
        public inline fun copyRangeBytes(
            destinationOffset: Int,
            startIndex: Int,
            endIndex: Int,
            source: ByteArray,
            destination: ByteArray
        ) {
            // The length is endIndex - startIndex, so endIndex is exclusive: start 2 and end 5
            // copy three bytes to destinationOffset, destinationOffset+1 and destinationOffset+2.
            // System.arraycopy throws IndexOutOfBoundsException if either range falls outside its
            // array.
            System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
        }

        @JvmStatic
        public inline fun copyRangeInts(
            destinationOffset: Int,
            startIndex: Int,
            endIndex: Int,
            source: IntArray,
            destination: IntArray
        ) {
            System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
        }

        @JvmStatic
        public inline fun <T> copyRangeObjects(
            source: Array<out T>,
            destinationOffset: Int,
            destination: Array<T>,
            startIndex: Int,
            endIndex: Int
        ) {
            // Same exclusive-end rule as the primitive copies; arraycopy also throws
            // ArrayStoreException if an element cannot be stored in destination's runtime type.
            System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
        }

        // Copies indices 0 until endIndex to the start of destination; with the default endIndex
        // the whole source is copied, so destination must be at least as long.
        @JvmStatic
        @Suppress("NOTHING_TO_INLINE")
        public inline fun copyInts(
            source: IntArray,
            destination: IntArray,
            endIndex: Int = source.size
        ): Unit = copyRangeInts(destinationOffset = 0, startIndex = 0, endIndex = endIndex, source, destination)

        // The slice from startIndex always lands at destination index 0, whatever startIndex is.
        @JvmStatic
        @Suppress("NOTHING_TO_INLINE")
        public inline fun <T> copyObjects(
            source: Array<out T>,
            startIndex: Int = 0,
            destination: Array<T>,
            endIndex: Int = source.size
        ): Unit = copyRangeObjects(source, destinationOffset = 0, destination, startIndex = startIndex, endIndex = endIndex)

        @JvmStatic
        public inline fun copyOfRangeBytes(fromIndex: Int, toIndex: Int, bytes: ByteArray): ByteArray {
            // toIndex is checked against the size first; copyOfRange then throws
            // IllegalArgumentException if fromIndex exceeds toIndex.
            IndexChecks.checkToIndex(toIndex, bytes.size)
            return bytes.copyOfRange(fromIndex, toIndex)
        }

        @JvmStatic
        public fun <T> copyOfRangeObjects(array: Array<T>, fromIndex: Int, toIndex: Int): Array<T> {
            IndexChecks.checkToIndex(toIndex, array.size)
            return array.copyOfRange(fromIndex, toIndex)
        }

        // Java callers see this as fill; the defaults fill the whole array.
        @JvmStatic
        @JvmName("fill")
        public inline fun <T> Array<T>.fillRange(element: T, fromIndex: Int = 0, toIndex: Int = size) {
            Arrays.fill(this, fromIndex, toIndex, element)
        }

    }
}
