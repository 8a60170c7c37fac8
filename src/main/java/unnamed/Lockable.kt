/*
 * Declares lock and unlock operations for implementers to provide.
 */
package unnamed

interface Lockable {
    fun lock()
    fun unlock()
}
