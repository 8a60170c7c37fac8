/*
 * Carries the suspended state of ChatViewModel.checkCreditBalance between its suspension points.
 * Resuming stores the result, flags label and calls checkCreditBalance again with this object as
 * its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.belrelix.second.phone.feature.message.ui.chat.ChatViewModel
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

@DebugMetadata(c = "com.belrelix.second.phone.feature.message.ui.chat.ChatViewModel", f = "ChatViewModel.kt", l = [682, 684, 687], m = "checkCreditBalance", v = 2)
class CheckCreditBalanceContinuation3(val viewModel: ChatViewModel, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var block: SuspendLambda? = null

    var flag: Boolean = false

    var result: Any? = null

    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the top bit marks this call as a resumption rather than a fresh call; the other
        // arguments are passed as null and false.
        label = label or 0x80000000.toInt()
        return viewModel.checkCreditBalance(null, null, false, null, this)
    }
}
