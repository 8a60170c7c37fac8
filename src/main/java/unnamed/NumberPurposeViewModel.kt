package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.feature.number.ui.v2.usage.NumberPurposeArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** What the user wants the new number for. */
enum class NumberPurpose {
    CALLS_AND_SMS,
    BLOCKING_2FA,
    BUSINESS,
}

/**
 * The number purpose screen (the first step of the number purchase): the user picks calls and SMS
 * or verification, and Continue leads on to country or number selection
 * (NumberPurposeContinueCoroutine).
 */
class NumberPurposeViewModel(
    val args: NumberPurposeArgs,
    private val numbersRepository: NumbersRepository,
    @JvmField val purposeAnalytics: NumberAnalyticsTracker,
    val settings: SubscriptionLocalDataSource,
    val remoteConfigRepository: RemoteConfigRepository,
) : BaseViewModel(), KoinComponent {

    val navigator: Navigator by inject()

    @JvmField
    val choiceState = MutableStateFlow(NumberPurpose.CALLS_AND_SMS)

    /** The choice as the Java click listeners read it. */
    @JvmField
    val stateFlow = choiceState

    /** Set when Continue sent the user to the business verification. */
    var consumed = false

    val screenTracker: NumberAnalyticsTracker get() = purposeAnalytics

    /** The verification row is the business verification in its remote-config group, else 2FA. */
    val verificationPurpose: NumberPurpose
        get() = if (remoteConfigRepository.businessVerificationAbTest == BusinessVerificationAbTest.GROUP_B) {
            NumberPurpose.BUSINESS
        } else {
            NumberPurpose.BLOCKING_2FA
        }

    fun onContinueClick() {
        viewModelScope.launch { continueNumberPurpose() }
    }

    /** Back on the screen: a new pass starts with no number picked and the choice open again. */
    fun onResumed() {
        consumed = false
        numbersRepository.clearSelection()
    }

    fun navigateWithDefaults(directions: Int, bundle: Bundle?, popUpFragment: Int? = null, inclusive: Boolean = false) {
        navigate(NavEvent.NavigateTo(directions, bundle, popUpFragment, inclusive))
    }
}

/** The screen's analytics: the screen shown, and the use case picked. */
class NumberAnalyticsTracker(private val analytics: AnalyticsTracker) {

    fun onShown() {
        analytics.track(AnalyticsEvent("view_use_case_scr"))
    }

    /** The verification row was picked. */
    fun prepare() {
        analytics.track(AnalyticsEvent("action_use_case_select", mapOf("use_case" to "verification")))
    }
}

/** Sends a plain event through the app's tracker (which takes both kinds of event). */
infix fun AppAnalyticsTracker.process(event: AnalyticsEvent) {
    (this as AnalyticsTracker).track(event)
}

fun toBundle(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

/** Shows the picked purpose on the screen's two rows, for as long as the view lives. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun NumberPurposeViewTask(
    fragment: com.belrelix.second.phone.feature.number.ui.v2.usage.NumberPurposeFragment,
    continuation: kotlin.coroutines.Continuation<*>?,
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    val viewModel = fragment.viewModel
    val binding = fragment.navigator
    if (viewModel.verificationPurpose == NumberPurpose.BUSINESS) {
        binding.verificationTitle.setText(com.belrelix.second.phone.R.string.verification_business_title)
        binding.verificationMessage.setText(com.belrelix.second.phone.R.string.verification_business_message)
    }
    viewModel.choiceState.collect { purpose ->
        binding.smsAndCallsIsSelected.visibility =
            if (purpose == NumberPurpose.CALLS_AND_SMS) android.view.View.VISIBLE else android.view.View.INVISIBLE
        binding.verificationIsSelected.visibility =
            if (purpose != NumberPurpose.CALLS_AND_SMS) android.view.View.VISIBLE else android.view.View.INVISIBLE
    }
}

/** Runs each time the screen resumes. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun NumberPurposeResumeTask(
    viewModel: NumberPurposeViewModel,
    continuation: kotlin.coroutines.Continuation<*>?,
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    viewModel.onResumed()
}
