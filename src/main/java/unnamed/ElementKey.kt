package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Key for the [ContextElement] element in the coroutine context.
 */
internal class ElementKey : CoroutineContext.Key<ContextElement>
