package unnamed

/**
 * [Sequence] that can derive new sequences from a count of items.
 * */
interface LimitedSequence<out T> : Sequence<T> {

    fun skip(count: Int): Sequence<T>

    /**
     * Both return a plain Sequence, so results cannot be skipped or limited again here.
     */
    fun limit(count: Int): Sequence<T>
}
