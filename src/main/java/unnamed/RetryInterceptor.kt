/*
 * Tries connection plans until one succeeds, the call is canceled, or no plans remain. Each plan
 * that is not ready connects first. A connect step may return a follow-up plan, which is retried
 * ahead of the rest, or a failure, which is rethrown.
 */
package unnamed

import java.io.IOException

class RetryInterceptor(val call: RealCall) : Interceptor {
    override fun find(): Response {
        val realChain = this.call
        var firstException: IOException? = null
        while (!realChain.call.canceled) {
            try {
                val chain2 = realChain.plan()

                if (!chain2.isReady()) {
                    // Connect; if that yields neither a follow-up plan nor a failure, run the second connect step.
                    var result = chain2.connectTcp()
                    if (result.charEncoding == null && result.failure == null) {
                        result = chain2.connectTls()
                    }
                    val nextPlan = result.charEncoding
                    val failure = result.failure
                    if (failure != null) {
                        throw failure
                    }
                    if (nextPlan != null) {
                        // The follow-up plan goes to the front of the deferred plans, and the loop
                        // starts again without calling handleSuccess.
                        realChain.deferredPlans.addFirst(nextPlan)
                        continue
                    }
                }
                return chain2.handleSuccess()
            } catch (ex: IOException) {
                // The first IOException is the one finally thrown; later ones are attached to it
                // as suppressed, so their causes stay visible.
                if (firstException == null) {
                    firstException = ex
                } else {
                    ThrowableUtils.addSuppressedSafely(firstException, ex)
                }

                if (!realChain.hasNext(null)) {
                    throw firstException
                }
            }
        }
        // Reached only once the call is canceled, and it ends the loop with an IOException.
        ReflectionUtils.throwIoException("Canceled")
    }

    override fun routePlanner(): Planner = call
}
