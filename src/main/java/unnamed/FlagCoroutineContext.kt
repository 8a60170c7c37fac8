/*
 * Coroutine context element holding one mutable boolean flag, found through its companion Key.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class FlagCoroutineContext : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<FlagCoroutineContext>

    var flag: Boolean = false
}
