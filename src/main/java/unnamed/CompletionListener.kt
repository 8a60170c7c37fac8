/*
 * Single-method callback, invoked with no arguments when completion is signalled.
 */
package unnamed

interface CompletionListener {
    fun onComplete()
}
