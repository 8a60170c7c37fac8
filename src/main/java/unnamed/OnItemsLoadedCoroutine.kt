/*
 * Waits 300 ms on the coroutine, then sets the view model's isLoading to true.
 */
package unnamed

import kotlin.jvm.functions.Function2

internal class OnItemsLoadedCoroutine(private val viewModel: OnboardingViewModel2, completion: Continuation<*>?) :
    SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<*>?, Any?> {

    @JvmField
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        return OnItemsLoadedCoroutine(viewModel, completion)
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as Continuation<*>?) as OnItemsLoadedCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                // The label is advanced before the delay so that a resume after suspension enters
                // branch 1 and goes on to the flag update; a resume in any other state throws.
                label = 1
                // Short pause before the flag is raised
                if (delay(300L, this) === suspended) {
                    return suspended
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val loadingFlow = viewModel.isLoading
        var expected: Any?
        do {
            val value = loadingFlow.value
            expected = value
        } while (!loadingFlow.compareAndSet(expected as Any, true));
        return Unit
    }
}
