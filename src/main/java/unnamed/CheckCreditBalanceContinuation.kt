/*
 * Holds the state for resuming ContactDetailsViewModel's suspending checkCreditBalance: when
 * resumed, it stores the result and calls that method again with itself as the continuation.
 */
package unnamed

import com.belrelix.second.phone.feature.contact.ui.details.ContactDetailsViewModel

internal class CheckCreditBalanceContinuation(
    val viewModel: ContactDetailsViewModel,
    completion: ContinuationImpl2?
) : ContinuationImpl2(completion) {
    var savedState: OnNewCallNavigateCoroutine? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return ContactDetailsViewModel.checkCreditBalance(viewModel, null, null, null, this)
    }
}
