package unnamed

/**
 * Yields value exactly once. After that hasNext is false and next calls
 * CollectionErrors.throwNoSuchElement.
 */
class SingleValueIterator(val value: Any?) : Iterator<Any?> {
    var isFirst = true
    override fun hasNext(): Boolean = isFirst
    override fun next(): Any? {
        return if (isFirst) {
            isFirst = false
            value
        } else {
            CollectionErrors.throwNoSuchElement()
            null
        }
    }
}
