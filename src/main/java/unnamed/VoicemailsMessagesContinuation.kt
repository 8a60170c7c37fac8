/*
 * A suspend lambda that takes a possibly null phone number and returns the view model's message
 * flow for that phone. When there is no phone, or the repository returns no flow, it returns a
 * flow that emits one empty list.
 */
package unnamed

import kotlin.coroutines.Continuation

class VoicemailsMessagesContinuation(
    val viewModel: VoicemailsViewModel,
    completion: Continuation<*>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var phone: Any? = null

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        val continuation = VoicemailsMessagesContinuation(viewModel, completion)
        // create stores the lambda argument in phone, and invokeSuspend reads it back.
        continuation.phone = value
        return continuation
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as UserPhoneNumber?, p2 as Continuation<*>?) as VoicemailsMessagesContinuation)
            .invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val phone = this.phone as UserPhoneNumber?
        ResultKt.throwOnFailure(result)
        if (phone != null) {
            val messages = viewModel.repository.getMessages(phone.id)
            if (messages != null) {
                return messages
            }
        }
        return flowOf(emptyList<VoicemailMessage>())
    }
}
