/*
 * A Lockable whose lock and unlock both return without doing anything.
 */
package unnamed

object NoOpLock : Lockable {
    override fun lock() = Unit

    override fun unlock() = Unit
}
