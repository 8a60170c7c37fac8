/*
 * Exposes a StateFlow, and by default stateFlow() returns that same state property.
 */
package unnamed

import kotlinx.coroutines.flow.StateFlow

interface StateHolder<T> {
    val state: StateFlow<T>

    fun stateFlow(): StateFlow<T> = state
}
