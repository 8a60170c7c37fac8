/*
 * Helpers to build ContextScope instances, cancel a scope through its Job, test whether it is
 * active and add to its context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope

/**
 * A fresh Job is added only when the context has none, so the scope can always be cancelled.
 */
fun createScope(context: CoroutineContext) =
    ContextScope(if (context[Job] != null) context else context + Job())

/**
 * SupervisorJob stops one failed child from cancelling its siblings.
 */
fun createDefaultScope(): ContextScope = ContextScope(SupervisorJob() + Dispatchers.Main)

fun CoroutineScope.cancelScope(e: CancellationException?) {
    // A scope with no Job cannot be cancelled, so it is reported instead.
    coroutineContext[Job]?.cancel(e) ?: throwMissingJob(this, "Scope cannot be cancelled because it does not have a job: ")
}

/**
 * Runs [function] in a new coroutine scope.
 */
suspend fun <R> runScope(function: suspend CoroutineScope.() -> R) =
    coroutineScope(function)

/**
 * A scope without a Job counts as active.
 */
fun CoroutineScope.isScopeActive(): Boolean = coroutineContext[Job]?.isActive ?: true

operator fun CoroutineScope.plus(context: CoroutineContext) = ContextScope(coroutineContext + context)
