/*
 * Wraps a removed item, which prints as Removed[item].
 */
package unnamed

class RemovedItem(val item: Item) {

    override fun toString() = "Removed[$item]"

}
