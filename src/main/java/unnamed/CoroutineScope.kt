/*
 * Declares a scope whose only member is its CoroutineContext.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface CoroutineScope {

    val coroutineContext: CoroutineContext
}
