/*
 * Set base whose size always comes from the abstract count(); the Int constructor ignores its
 * argument.
 */
package unnamed

import java.util.AbstractSet

abstract class CountingSet<E> : AbstractSet<E>, MutableSet<E> {

    constructor() : super()

    constructor(@Suppress("UNUSED_PARAMETER") marker: Int) : super()

    final override val size: Int
        get() = count()

    /**
     * Returns size of counting set.
     */
    abstract fun count(): Int
}
