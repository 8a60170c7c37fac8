/*
 * Backs a MutableStateFlow with a SavedStateHandle. SavedStateFlow keeps an in-memory flow for
 * reads and collection, and sends every write (emit, tryEmit and compareAndSet included) through a
 * step that also stores the value under key.
 */
package extensions

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A state flow kept in the [SavedStateHandle] under [key]: it starts from the saved value, else
 * [initialValue], and every value set is saved, so it outlives the process.
 */
fun <T> SavedStateHandle.savedState(key: String, initialValue: T): MutableStateFlow<T> =
    SavedStateFlow(this, key, initialValue)

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
private class SavedStateFlow<T>(
    private val handle: SavedStateHandle,
    private val key: String,
    initialValue: T,
) : MutableStateFlow<T> {
    // The code checks contains rather than a null result, so a saved null comes back as null
    // instead of initialValue.
    private val state = MutableStateFlow(if (handle.contains(key)) handle.get<T>(key) as T else initialValue)

    override var value: T
        get() = state.value
        set(value) {
            state.value = value
            handle[key] = value
        }

    // The handle is written only when the swap happened, so a failed compare leaves the saved
    // value as it was.
    override fun compareAndSet(expect: T, update: T): Boolean =
        state.compareAndSet(expect, update).also { changed -> if (changed) handle[key] = update }

    override suspend fun emit(value: T) {
        this.value = value
    }

    override fun tryEmit(value: T): Boolean {
        // Setting a state flow never suspends or drops the value, so this always succeeds.
        this.value = value
        return true
    }

    override val subscriptionCount: StateFlow<Int>
        get() = state.subscriptionCount

    override val replayCache: List<T>
        get() = state.replayCache

    @kotlinx.coroutines.ExperimentalCoroutinesApi
    override fun resetReplayCache() = state.resetReplayCache()

    override suspend fun collect(collector: FlowCollector<T>): Nothing = state.collect(collector)
}
