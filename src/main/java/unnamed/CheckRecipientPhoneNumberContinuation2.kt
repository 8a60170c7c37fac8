/*
 * Holds the state of VerificationPhoneNumberViewModel.checkRecipientPhoneNumber between
 * suspensions. Its fields keep the values the function still needs, and invokeSuspend re-enters
 * the function with this object. The suppression allows extending ContinuationImpl, which is
 * internal to the Kotlin runtime.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.belrelix.second.phone.verification.ui.number.PhoneNumberCheck.SendCheckedNumberContinuation
import com.belrelix.second.phone.verification.ui.number.VerificationPhoneNumberViewModel
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "com.belrelix.second.phone.verification.ui.number.VerificationPhoneNumberViewModel",
    f = "VerificationPhoneNumberViewModel.kt",
    l = [140, 147],
    m = "checkRecipientPhoneNumber",
    v = 2
)
class CheckRecipientPhoneNumberContinuation(
    @JvmField val viewModel: VerificationPhoneNumberViewModel,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField
    var checkedNumber: SendCheckedNumberContinuation? = null
    @JvmField
    var phoneNumber: String? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks the next call as a resumption, so the function reuses this
        // object instead of creating a fresh one.
        label = label or Int.MIN_VALUE
        return VerificationPhoneNumberViewModel.checkRecipientPhoneNumber(viewModel, null, this)
    }
}
