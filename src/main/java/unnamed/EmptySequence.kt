/*
 * Sequence with no elements: iteration yields EmptyIterator, and drop or take with any count
 * returns this same object.
 */
package unnamed

public object EmptySequence : Sequence<Nothing>, LimitedSequence<Nothing> {
    public override operator fun iterator(): Iterator<Nothing> {
        return EmptyIterator
    }

    public override fun drop(n: Int): Sequence<Nothing> {
        return this
    }

    public override fun take(n: Int): Sequence<Nothing> {
        return this
    }
}
