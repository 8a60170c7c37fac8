package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Name of a coroutine, kept as an element of its coroutine context.
 *
 * @param name coroutine name.
 */
public data class CoroutineName(
    val name: String
) : AbstractCoroutineContextElement(CoroutineName) {
    /**
     * Key for [CoroutineName] instance in the coroutine context.
     */
    public companion object Key : CoroutineContext.Key<CoroutineName>

    /**
     * Prints as CoroutineName(name) rather than the data-class form with a name= label.
     */
    override fun toString(): String = "CoroutineName($name)"
}
