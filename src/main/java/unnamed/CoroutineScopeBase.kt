/*
 * An abstract base that only declares itself a CoroutineScope and adds no members.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

abstract class CoroutineScopeBase : CoroutineScope {
}
