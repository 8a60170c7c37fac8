/*
 * Keeps the phone-number verification screen in sync with its view model. It starts two collectors
 * in the given scope. One reacts to the selected country by updating the flag, the dial code, the
 * number-formatting watcher and the input hint. The other reacts to the screen state by toggling
 * the subtitle and the loading bar. On Success, the state collector resets the state to Idle and
 * reports the phone to analytics in the view model's scope.
 */
package unnamed

import com.google.i18n.phonenumbers.PhoneNumberUtil
import android.telephony.PhoneNumberFormattingTextWatcher
import android.telephony.PhoneNumberUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.verification.ui.number.PhoneNumberState
import com.belrelix.second.phone.verification.ui.number.VerificationPhoneNumberFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class VerificationPhoneNumberSetupDataCoroutine(
    private val scope: CoroutineScope,
    private val fragment: VerificationPhoneNumberFragment
) {

    /**
     * Not a suspending function despite its name. It launches two independent coroutines and
     * returns at once, and each collector runs until its flow completes or the scope is cancelled.
     */
    fun invokeSuspend() {
        scope.launch {
            fragment.viewModel.uiState.collect(PhoneNumberEmitter(fragment))
        }
        scope.launch {
            fragment.viewModel.stateFlow.collect(ScreenStateEmitter(fragment))
        }
    }

    private class PhoneNumberEmitter(private val fragment: VerificationPhoneNumberFragment) : FlowCollector<CountryCodeUi> {
        override suspend fun emit(value: CountryCodeUi) {
            val cc = value
            with(VerificationPhoneNumberFragment.Companion) {
                fragment.binding.countryIcon.bind(
                    path = cc.icon,
                    cb = ImageLoadCallback()
                )
                // Prefixes the dial code with a plus sign, so code 44 is shown as "+44".
                fragment.binding.countryCode.text = buildString { append("+").append(cc.code) }
                val isoCode = cc.countryCodeIso
                // With no ISO code, the previous watcher and hint stay as they were.
                if (isoCode != null) {
                    // The old watcher is detached before it is replaced. Without this, each
                    // country change would stack another formatting watcher on the input.
                    fragment.phoneNumberWatcher?.let {
                        fragment.binding.numberInput.removeTextChangedListener(it)
                    }
                    fragment.phoneNumberWatcher = PhoneNumberFormattingTextWatcher(
                        isoCode
                    )
                    // A fixed-line example number of the region serves as the input hint
                    // An unknown region only logs a warning, and no example number is looked up.
                    val exampleNumber = PhoneNumberUtil.getInstance().getExampleNumber(isoCode)
                    // The hint becomes null when the region has no example number. Otherwise it is
                    // the example's national number formatted for that region.
                    fragment.binding.numberInput.hint = exampleNumber?.let {
                        PhoneNumberUtils.formatNumber(
                            it.nationalNumber.toString(),
                            isoCode
                        )
                    }
                    // The new watcher is attached only after the hint is set.
                    fragment.phoneNumberWatcher?.let {
                        fragment.binding.numberInput.addTextChangedListener(it)
                    }
                }
            }
        }
    }

    private class ScreenStateEmitter(
        private val fragment: VerificationPhoneNumberFragment,
    ) : FlowCollector<PhoneNumberState> {
        override suspend fun emit(value: PhoneNumberState) {
            val state = value
            with(VerificationPhoneNumberFragment.Companion) {
                with(fragment.binding) {
                    val divider = this.divider
                    val subtitle = subtitleText
                    // Error shows the subtitle, and Loading shows the divider's top frame. Idle
                    // and Success hide both.
                    when (state) {
                        PhoneNumberState.Error -> {
                            subtitle.visibility = View.VISIBLE
                            divider.topFrame.visibility = View.GONE
                        }
                        PhoneNumberState.Idle -> {
                            subtitle.visibility = View.GONE
                            divider.topFrame.visibility = View.GONE
                        }
                        PhoneNumberState.Loading -> {
                            subtitle.visibility = View.GONE
                            divider.topFrame.visibility = View.VISIBLE
                        }
                        PhoneNumberState.Success -> {
                            subtitle.visibility = View.GONE
                            divider.topFrame.visibility = View.GONE
                            val vm = fragment.viewModel
                            // Success is consumed by moving the state back to Idle. The analytics
                            // report is then launched in the view model's scope instead of the
                            // collector's scope.
                            vm.state.update { PhoneNumberState.Idle }
                            vm.viewModelScope.launch {
                                vm.analyticsDispatcher.reportPhone()
                            }
                        }
                    }
                }
            }
        }
    }
}
