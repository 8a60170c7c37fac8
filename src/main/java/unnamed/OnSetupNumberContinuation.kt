package unnamed

import com.belrelix.second.phone.feature.number.ui.v2.last.SetNumberArgs

class OnSetupNumberContinuation(
    val viewModel: SetNumberViewModel,
    completion: Continuation<OnSetupNumberContinuation>?,
) : SuspendLambda(2, completion), Function2<Any, Any, Any?> {

    var label: Int = 0

    override fun create(o: Any, completion: Continuation<*>): Continuation<Unit> {
        return OnSetupNumberContinuation(viewModel,
                completion as Continuation<OnSetupNumberContinuation>?) as Continuation<Unit>
    }

    override fun invoke(p1: Any, p2: Any): Any? {
        // Each invoke makes a fresh instance, so label starts at 0.
        return (create(p1, p2 as Continuation<*>) as OnSetupNumberContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(p1: Any): Any? {
        val args = viewModel.args
        var result: Any? = p1
        // Label 0 starts the wait for numbers; label 1 resumes with the list in p1.
        when (this.label) {
            0 -> {
                ResultKt.throwOnFailure(p1)
                val numbers = viewModel.numberRepository.numbersFlow()
                // Set before suspending so a resume enters case 1.
                this.label = 1
                result = AwaitHelper.first(numbers, this)
                if (result == CoroutineState.COROUTINE_SUSPENDED) {
                    return CoroutineState.COROUTINE_SUSPENDED
                }
            }
            1 -> {
                ResultKt.throwOnFailure(p1)
            }
            else -> {
                CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return continueWith(result, args, viewModel)
    }

    private fun continueWith(p1: Any?, args: SetNumberArgs, viewModel: SetNumberViewModel): Any? {
        // Matches by exact phone number; a null list or no match logs nothing.
        val selected = (p1 as List<*>?)
            ?.firstOrNull { args.phoneNumber == (it as VerificationNumber).number } as VerificationNumber?
        if (selected != null) {
            val analyticsEvent = AnalyticsEvent(
                "action_setup_number",
                if (selected.isTwoFactor) {
                    mapOf(
                        "use_case" to "2FA",
                        "use_subcase" to args.verificationSubcase.toString()
                    )
                } else {
                    mapOf("use_case" to "calls_sms")
                },
                4
            )
            viewModel.resources.logEvent(analyticsEvent)
        }
        return Unit
    }
}
