/*
 * Keeps nodes in an array-backed binary min-heap ordered by compareTo and records each node's slot
 * through setIndex, so a node can later be removed by that index. add appends at the end and sifts
 * up. removeAt swaps the target with the last slot, shrinks the size, restores order and clears
 * the vacated slot. Every swap updates both nodes' indices, so each stored index matches the
 * node's position.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

open class PriorityHeap<T> where T : xl7, T : Comparable<T> {

    @Volatile
    private var size = AtomicInteger(0)

    /**
     * Created with capacity 4 on the first add and doubled when full; for example, the fifth add
     * grows it from 4 to 8.
     */
    private var items: Array<T?>? = null

    fun add(node: hd2.c) {
        node.b(this as hd2.d)

        if (items == null) {
            items = arrayOfNulls<xl7>(4) as Array<T?>
        } else if (size.get() >= items!!.size) {
            items = items!!.copyOf(size.get() * 2)
        }

        val index = size.get()
        size.set(index + 1)
        items!![index] = node as T
        node.setIndex(index)

        siftUp(index)
    }

    // здесь мы снимаем узел по заданному индексу
    // и возвращаем его
    fun removeAt(index: Int): T {
        val arr = items!!

        size.decrementAndGet()
        val size2 = size.get()

        // если был не последний
        var i = index
        // When the removed slot was the last one, nothing moves and no reordering is needed.
        if (i < size2) {
            swap(i, size2)

            // siftUp
            val parent = (i - 1) / 2
            // The element moved in from the end can be smaller than its new parent or larger than
            // its children, so only one direction is taken.
            if (i > 0 && arr[i]!!.compareTo(arr[parent]!!) < 0) {
                swap(i, parent)
                siftUp(parent)
            } else {

                // siftDown
                while (true) {
                    val left = i * 2 + 1
                    if (left >= size.get()) break

                    val right = i * 2 + 2

                    val best = if (right < size.get() && arr[right]!!.compareTo(arr[left]!!) < 0)
                        right else left

                    // Stops when the node is no greater than its smaller child, so ties do not
                    // move it.
                    if (arr[i]!!.compareTo(arr[best]!!) <= 0) break

                    swap(i, best)
                    i = best
                }
            }
        }

        // детач
        val removed = arr[size.get()]!!
        removed.b(null)
        removed.setIndex(-1)
        items!![size.get()] = null

        return removed
    }

    private fun siftUp(index: Int) {
        val arr = items!!
        var i = index
        while (i > 0) {
            val parent = (i - 1) / 2
            if (arr[parent]!!.compareTo(arr[i]!!) <= 0) break
            swap(i, parent)
            i = parent
        }
    }

    private fun swap(i: Int, j: Int) {
        val arr = items!!
        val vi = arr[i]!!
        val vj = arr[j]!!

        arr[i] = vj
        arr[j] = vi

        vj.setIndex(i)
        vi.setIndex(j)
    }
}
