/*
 * Attaches once to a lifecycle as an observer and registers the owner's state provider under key.
 * On ON_DESTROY it clears the flag and stops observing, so a later attach is allowed again.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle

private class LifecycleAttachment(
    val key: String,
    val owner: SavedStateHandle,
) : LifecycleObserver, AutoCloseable {
    private var attached = false

    fun attach(
        lifecycle: Lifecycle,
        registry: Registry,
    ) {
        // A second attach before ON_DESTROY throws instead of registering twice.
        if (attached) {
            CoroutineErrors.throwIllegalState("Already attached to lifecycleOwner")
            return
        }

        attached = true

        lifecycle.addObserver(this)
        registry.registerProvider(key, owner.state.provider)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            attached = false
            source.lifecycle.removeObserver(this)
        }
    }

    override fun close() = Unit
}
