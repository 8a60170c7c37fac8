package unnamed

/**
 * An interface for mapping one type to another.
 */
interface Mapper<T> {
    /**
     * The result is always a NavEvent, whatever T is.
     */
    fun map(value: T): NavEvent
}
