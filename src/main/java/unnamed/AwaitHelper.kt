/*
 * Exposes kotlinx.coroutines flow operators as plain functions on one object, each handing its
 * arguments straight to the library operator of the same role. The object keeps no state, so calls
 * may come in any order from any caller.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.shareIn

/** The flow operators under the names the repositories and view models call them by. */
object AwaitHelper {
    /**
     * Returns a read-only view of the same state: writes made through the mutable flow still reach
     * every collector of the view.
     */
    fun <T> asReadOnly(state: MutableStateFlow<T>): StateFlow<T> = state.asStateFlow()

    fun <T> toValueFlow(state: MutableStateFlow<T>): StateFlow<T> = state.asStateFlow()

    /** Shares [upstream] in [scope], replaying the last [replay] values to new collectors. */
    fun <T> stateIn(upstream: Flow<T>, scope: CoroutineScope, started: SharingStarted, replay: Int): SharedFlow<T> =
        upstream.shareIn(scope, started, replay)

    /**
     * Suspends until the first value arrives, then stops collecting; an upstream that completes
     * without emitting throws NoSuchElementException.
     */
    suspend fun <T> first(upstream: Flow<T>): T = upstream.first()

    fun <T> launchIn(upstream: Flow<T>, scope: CoroutineScope): Job = upstream.launchIn(scope)

    /**
     * Lets the emitter run ahead of a slower collector by up to capacity values.
     */
    fun <T> buffer(upstream: Flow<T>, capacity: Int): Flow<T> = upstream.buffer(capacity)

    fun <T> buildFlow(block: suspend FlowCollector<T>.() -> Unit): Flow<T> = flow(block)
}
