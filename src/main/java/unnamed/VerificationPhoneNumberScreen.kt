package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.ImageUi
import com.belrelix.second.phone.verification.ui.number.VerificationPhoneNumberFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The calling code shown before the number input: the country's flag, its code and ISO code. */
data class CountryCodeUi(
    val icon: ImageUi,
    val code: Int?,
    val country: String?,
) {
    /** The ISO code under the name the number screen's collectors (VerificationPhoneNumberSetupDataCoroutine) read. */
    val countryCodeIso: String? get() = country
}

/** Whether a number may be used to verify the account (the back end's number check). */
interface WhitelistApi {
    suspend fun check(number: String): WhitelistResult
}

sealed interface WhitelistResult {
    data object Allowed : WhitelistResult
    data object Rejected : WhitelistResult
    data object Cancelled : WhitelistResult
    data class Failure(val error: Throwable) : WhitelistResult
}

/** The check over the API's phones/check (PhoneApiRepository.findByNumber). */
class WhitelistApiImpl(private val phoneNumbers: ContactLocalDataSource) : WhitelistApi {
    override suspend fun check(number: String): WhitelistResult =
        phoneNumbers.findByNumber(number).fold(
            onSuccess = { allowed -> if (allowed) WhitelistResult.Allowed else WhitelistResult.Rejected },
            onFailure = { if (it is CancellationException) WhitelistResult.Cancelled else WhitelistResult.Failure(it) },
        )
}

/** The flag of the number input: the country picker (the first commit's CountrySelectionClickListener2). */
typealias CountryClickListener = CountrySelectionClickListener2

/** The check button of the number screen; kind is the decompiled case id (1: the verification). */
class VerificationSubmitClickListener(
    private val fragment: VerificationPhoneNumberFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) = fragment.viewModel.submit()
}

/**
 * Binds the number screen to its view model while the view lives: the first commit's collectors
 * (VerificationPhoneNumberSetupDataCoroutine: the country's flag, code, number formatting and hint, and the screen state)
 * and the prompt of a number asked for by the messages' whitelist.
 */
class PhoneNumberStateCollector(
    private val fragment: VerificationPhoneNumberFragment,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        VerificationPhoneNumberSetupDataCoroutine(scope, fragment).invokeSuspend()
        scope.launch {
            fragment.viewModel.showBusinessPrompt.collect {
                fragment.binding.message.setText(R.string.verification_business_message)
            }
        }
    }
}

/** The progress frame and the error text under the names VerificationPhoneNumberSetupDataCoroutine gives them. */
val FragmentVerificationPhoneNumberBinding.divider: TopBottomFrameBinding get() = progressIndicator
val FragmentVerificationPhoneNumberBinding.subtitleText: TextView get() = errorMessage
val TopBottomFrameBinding.topFrame: FrameLayout get() = rootView

/** Runs [block] while the fragment's view lives. */
fun Fragment.observeWithViewLifecycle(block: suspend CoroutineScope.() -> Unit): Job = launchInViewLifecycle(block)

/** Hides the keyboard of this screen's view. */
fun Fragment.hideKeyboard() {
    view?.hideKeyboard()
}
