/*
 * Declares a single publish call that produces a Publication of T.
 */
package unnamed

interface Publisher<T> {
    fun publish(): Publication<T>
}
