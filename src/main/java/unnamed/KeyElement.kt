package unnamed

import kotlin.coroutines.CoroutineContext

// This element serves as its own key in the coroutine context.
class KeyElement : CoroutineContext.Element, CoroutineContext.Key<KeyElement> {
    override val key: CoroutineContext.Key<KeyElement>
        get() = KEY

    /**
     * A single shared instance serves as both the element and its key.
     */
    companion object {
        @JvmField
        val KEY: KeyElement = KeyElement()
    }
}
