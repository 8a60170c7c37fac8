package unnamed

import kotlin.coroutines.CoroutineContext

@JvmField
internal val noThreadElements: AngleWrapper = AngleWrapper("NO_THREAD_ELEMENTS")

@JvmField
internal val countAll: ThreadCounter = ThreadCounter(1)

@JvmField
internal val restoreFold: ThreadRestorer = ThreadRestorer(1)

@JvmField
internal val updateFold: ThreadUpdater = ThreadUpdater(1)

/**
 * Restores thread context.
 */
@Suppress("UNCHECKED_CAST")
internal fun CoroutineContext.restoreThreadContext(oldState: Any?) {
    when {
        // Identity check against the sentinel that updateThreadContext returns when the context
        // has no thread elements.
        oldState === noThreadElements -> return // very fast path when nothing to do
        oldState is SlotHolder2 -> {
            // slow path on multiple elements
            val elements = oldState.continuations
            // Restores in reverse order of update, so the last element updated is the first
            // restored.
            for (i in elements.indices.reversed()) elements[i].restoreState(oldState.values[i])
            return
        }
        else -> (fold(null, restoreFold)!! as ThreadStateElement<Any?>).restoreState(oldState)
    }
}

/**
 * Updates state of [ThreadStateElement] elements.
 */
@Suppress("UNCHECKED_CAST")
internal fun CoroutineContext.updateThreadContext(oldState: Any?): Any? {
    // A null state means the element count is computed here; an Int takes the multi-element path,
    // any other value is used as the single element.
    var oldSize = oldState
    if (oldSize == null) oldSize = threadContextSize()
    if (oldSize == 0) return noThreadElements // very fast path when nothing to do
    if (oldSize is Int)
        return fold(SlotHolder2(oldSize, this), updateFold) // slow path on multiple elements
    return (oldSize as ThreadStateElement<Any?>).updateState()
}

internal fun CoroutineContext.threadContextSize(): Any =
    fold(0, countAll)!!
