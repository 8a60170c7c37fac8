package unnamed

/**
 * A single-method interface that turns a typed list of items into a T.
 */
internal fun interface ItemProcessor<out T> {
    fun process(itemsType: ItemType, items: ArrayList<*>): T
}
