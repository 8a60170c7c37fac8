/*
 * Holds a process-wide counter and a shared state store singleton.
 */
package unnamed

object AppStateHolder {
    var count = 0
    val stateFlow = StateStore<Any?>()
}
