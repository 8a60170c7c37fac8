/*
 * A suspend-lambda state machine for the credits dialog that shows an ad through the view model's
 * ad controller and then completes with Unit. label records the step: 0 starts the call, and 1
 * means the lambda is resuming after the ad suspended.
 */
package unnamed

import com.belrelix.second.phone.core.ui.dialog.credits.CreditsDialogViewModel
import kotlin.coroutines.Continuation

class CreditsWatchAdContinuation(
    val viewModel: CreditsDialogViewModel,
    completion: Continuation<*>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        return CreditsWatchAdContinuation(viewModel, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each invoke builds a fresh copy through create and runs it at once, so every call starts
        // with its own label at 0.
        return (create(p1 as CoroutineScope, p2 as Continuation<*>?) as CreditsWatchAdContinuation)
            .invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            val adController = viewModel.adController
            this.label = 1
            // If showAd suspends, the marker is returned to hand control back. On resume, the
            // lambda enters with label 1 and only checks result for failure.
            if (adController.showAd() === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
