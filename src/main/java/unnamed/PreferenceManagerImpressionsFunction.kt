/*
 * Flow error handler that logs a LocalReadError under the PreferenceManager tag and then completes
 * with Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function3

class PreferenceManagerImpressionsFunction(
    arity: Int,
    completion: Continuation<Any?>
) : SuspendLambda(arity, completion), Function3<FlowCollector<Any?>, Throwable, Continuation<Any?>, Any?> {
    override fun invokeSuspend(result: Any?): Any? {
        PreferenceManager.logger.logError(
            "PreferenceManager",
            AppError.LocalReadError
        )
        return Unit
    }

    /**
     * Builds a new instance on every call and runs its body at once; the collector and the
     * throwable are ignored, so the error is not rethrown.
     */
    override fun invoke(collector: FlowCollector<Any?>, error: Throwable, completion: Continuation<Any?>): Any? {
        return PreferenceManagerImpressionsFunction(
            3,
            completion
        ).invokeSuspend(
            Unit
        )
    }
}
