package unnamed

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A value kept in a view model's saved state under [key], so it outlives process death. Every
 * change made through this flow is written back to the saved state.
 */
class SavedValue<T> private constructor(
    private val handle: SavedStateHandle,
    private val key: String,
    private val delegate: MutableStateFlow<T>
) : MutableStateFlow<T> by delegate {

    constructor(handle: SavedStateHandle, key: String, default: T) :
        this(handle, key, MutableStateFlow(if (handle.contains(key)) handle.get<T>(key) as T else default))

    override var value: T
        get() = delegate.value
        set(value) {
            delegate.value = value
            handle[key] = value
        }

    override fun compareAndSet(expect: T, update: T): Boolean =
        delegate.compareAndSet(expect, update).also { changed -> if (changed) handle[key] = update }

    override suspend fun emit(value: T) {
        this.value = value
    }

    override fun tryEmit(value: T): Boolean {
        this.value = value
        return true
    }
}
