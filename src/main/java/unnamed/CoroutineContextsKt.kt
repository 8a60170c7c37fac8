/*
 * Builds coroutine contexts by merging a parent context with an added one, with special handling
 * for CopyableThreadContextElement, and finds an undispatched coroutine on the caller chain in
 * which to save thread context. newCoroutineContext merges contexts through foldCopies and falls
 * back to Dispatchers.Default when no interceptor is present. foldCopies copies or merges the
 * copyable elements and adds the other elements unchanged. undispatchedCompletion acts only when
 * UndispatchedMarker is in the context.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

public fun CoroutineScope.newCoroutineContext(context: CoroutineContext): CoroutineContext {
    val combined = coroutineContext.foldCopies(context, true)
    // If the merge has no ContinuationInterceptor, Dispatchers.Default is added. The identity
    // check skips the lookup when the result is already Default.
    return if (combined !== Dispatchers.Default && combined[ContinuationInterceptor] == null) combined + Dispatchers.Default else combined
}

public fun CoroutineContext.foldCopies(added: CoroutineContext, isNewCoroutine: Boolean): CoroutineContext {
    // Each side is scanned in full, so the slower path below runs only when some copyable element
    // is present.
    val hasElementsLeft = fold(false) { result, it -> result || it is CopyableThreadContextElement<*> }
    val hasElementsRight = added.fold(false) { result, it -> result || it is CopyableThreadContextElement<*> }
    // With no copyable elements this is plain `+`, so on key clashes the added context's elements
    // replace the receiver's.
    if (!hasElementsLeft && !hasElementsRight) return this + added
    // The Ref lets the fold lambda shrink the added context as it matches keys.
    val newContextRef = Ref.ObjectRef<CoroutineContext>()
    newContextRef.element = added
    val fold = fold<CoroutineContext>(EmptyCoroutineContext) { result, v ->
        if (v is CopyableThreadContextElement<*>) {
            val next = v as CopyableThreadContextElement<Any>
            val key = v.key
            val context = newContextRef.element
            val contextVal = context.get(key)
            if (contextVal == null) {
                // For a new coroutine a child copy is made; otherwise the same instance is kept.
                result.plus(if (isNewCoroutine) next.copyForChild() else v)
            } else {
                // The key is removed from the added side so the merged element is not added a
                // second time at the end.
                newContextRef.element = newContextRef.element.minusKey(key)
                result.plus((next.mergeForChild(contextVal)))
            }

        } else {
            result
                .plus(v)
        }
    }
    // Copyable elements left on the added side get child copies, and its other elements pass
    // through unchanged.
    if (hasElementsRight) {
        newContextRef.element = newContextRef.element.fold<CoroutineContext>(EmptyCoroutineContext) { result, v ->
            result + (if ((v is CopyableThreadContextElement<*>)) v.copyForChild() else v)
        }
    }
    // The added elements come last, so for any remaining key they override the folded ones.
    return fold + newContextRef.element
}

public fun Continuation<*>.undispatchedCompletion(context: CoroutineContext, value: Any?): UndispatchedCoroutine<*>? {
    // Only CoroutineStackFrame continuations expose a caller chain that can be walked.
    if (this !is CoroutineStackFrame) return null
    if (context.get(UndispatchedMarker) !== null) {
        // Walk up the caller frames until a dispatched coroutine boundary is reached.
        var frame: CoroutineStackFrame = this
        var undispatchedCompletion: UndispatchedCoroutine<*>? = null
        while (frame !is DispatchedCoroutine<*>) {
            // The walk stops at a dispatched boundary or at the top of the chain (a null caller).
            // The first UndispatchedCoroutine found ends it early.
            frame = frame.callerFrame ?: break
            if (frame is UndispatchedCoroutine<*>) {
                undispatchedCompletion = frame
                break
            }
        }
        if (undispatchedCompletion != null) {
            // The context and value are stored on the coroutine that was found. When none is
            // found, nothing is saved and null is returned.
            undispatchedCompletion.saveThreadContext(context, value)
        }
        return undispatchedCompletion
    } else {
        return null
    }
}
