package unnamed

/**
 * A binary heap of timeouts ordered by deadline.
 */
class TimerHeap {
    /**
     * The heap is 1-based: slot 0 is unused, the children of i are 2i and 2i+1, and size is the
     * last filled index.
     */
    lateinit var heap: Array<AsyncWatchdogTimeout?>
    var size: Int = 0

    /** Inserts `node` into the heap by sifting up.  */
    fun siftUp(
        origIndex: Int,
        node: AsyncWatchdogTimeout,
    ) {
        var index = origIndex
        while (true) {
            val parentIndex = index shr 1
            // A parent index of 0 means node has reached the root.
            if (parentIndex == 0) break
            val parent = heap[parentIndex]
            // Deadlines are compared by the sign of their difference, which keeps the order right
            // across Long wraparound when they are less than half the range apart.
            if (node.timeoutAt - parent!!.timeoutAt < 0) {
                heap[index] = parent
                parent.queueIndex = index
                index = parentIndex
            } else {
                break
            }
        }
        heap[index] = node
        node.queueIndex = index
    }

    fun remove(node: AsyncWatchdogTimeout) {
        // node must be queued now; -1 means it is not, and that throws IllegalArgumentException.
        require(node.queueIndex != -1)

        // The node keeps track of its own position in the heap.
        val oldIndex = node.queueIndex
        val tail = heap[size]!! // We know the Heap will not be empty
        node.queueIndex = -1
        // The tail slot is cleared and size shrinks before the tail is moved into the hole.
        heap[size--] = null
        // If the node is at the end of the heap, we can just remove it and leave the heap sorted.
        if (node === tail) return
        // The tail node has either rocketed above or sunk below the target node.
        val cmp = 0L.compareTo(tail.timeoutAt - node.timeoutAt)
        if (cmp == 0) {
            heap[oldIndex] = tail
            tail.queueIndex = oldIndex
        } else if (cmp < 0) {
            // Swapped tail node is greater than target node (sift down).
            var index = oldIndex
            while (true) {
                val leftIndex = index shl 1
                val rightIndex = leftIndex + 1
                val leftOrRight: AsyncWatchdogTimeout
                if (rightIndex <= size) {
                    val left = heap[leftIndex]!!
                    val right = heap[rightIndex]!!
                    // On equal deadlines the right child is taken.
                    leftOrRight = if (right.timeoutAt - left.timeoutAt <= 0) right else left
                } else if (leftIndex <= size) {
                    leftOrRight = heap[leftIndex]!!
                } else {
                    break
                }
                if (leftOrRight.timeoutAt - tail.timeoutAt >= 0) break
                // The child's old position becomes the next hole.
                val parentIndex = leftOrRight.queueIndex
                heap[index] = leftOrRight
                leftOrRight.queueIndex = index
                index = parentIndex
            }
            heap[index] = tail
            tail.queueIndex = index
        } else { // Swapped tail node is less than target node (sift up).
            siftUp(oldIndex, tail)
        }
    }
}
