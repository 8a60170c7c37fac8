/*
 * Holds the code screen's state as StateFlows: the formatted phone text, the verification state
 * and a four-character code padded with dashes. updateCodeInput pads each input and resets the
 * state to Idle, and isCodeValid is derived from the padded code through CodeValidityFlow. verify
 * and requestAnotherCode each set Loading, call VerificationRepository in viewModelScope, and then
 * set the final state from the result.
 */
package com.belrelix.second.phone.verification.ui.code

import android.telephony.PhoneNumberUtils

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import unnamed.BaseViewModel
import unnamed.NavEvent
import unnamed.PhoneNumberFormatter
import unnamed.Repository
import unnamed.VerificationRepository

import com.belrelix.second.phone.R

class VerificationCodeViewModel(
    private val phoneNumber: String?,
    private val phoneFormatter: PhoneNumberFormatter,
    private val verificationRepository: VerificationRepository,
    private val navigator: Repository,
) : BaseViewModel() {

    /**
     * Filled once in init from the formatter, and stays empty when no phone number was passed.
     */
    val phoneText = MutableStateFlow("")
    val phoneTextFlow = phoneText.asStateFlow()

    val state = MutableStateFlow<VerificationState>(VerificationState.IdleState)
    val stateFlow = state.asStateFlow()

    /**
     * Starts as four dashes, and each dash marks a digit not yet typed.
     */
    val codeInput = MutableStateFlow("----")
    val codeInputFlow = codeInput.asStateFlow()

    /**
     * With Lazily, stateIn starts collecting only at the first subscriber, so the value stays
     * false until then.
     */
    val isCodeValid: StateFlow<Boolean> = CodeValidityFlow(codeInput)
        .stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            false
        )

    fun updateCodeInput(input: String?) {
        // Any edit clears an earlier Error or Success, so the screen returns to Idle.
        state.value = VerificationState.IdleState
        if (input != null) {
            // For "" the range 0..-1 is empty, so the result is "----".
            codeInput.value = input.subSequence(0..input.length - 1).toString().padEnd(4, '-')
        }
    }

    /**
     * Shows Loading until verifyCode answers; success waits for the profile sync before
     * navigating, and false or failure ends in Error.
     */
    fun verify() {
        viewModelScope.launch {
            state.value = VerificationState.LoadingState
            verificationRepository.verifyCode(codeInput.value)
                .onSuccess { verified ->
                    if (verified) {
                        // Success is set before sync, so the screen shows it while the sync runs.
                        state.value = VerificationState.SuccessState
                        navigator.sync()
                        navigateWithDefaults(R.id.code_to_success)
                    } else {
                        state.value = VerificationState.ErrorState
                    }
                }
                .onFailure {
                    state.value = VerificationState.ErrorState
                }
        }
    }

    /** The back button: to the number screen. */
    fun navigateUp() = navigate(NavEvent.NavigateUp())

    fun requestAnotherCode() {
        viewModelScope.launch {
            state.value = VerificationState.LoadingState
            phoneNumber?.let {
                val normalized = StringBuilder()
                // Keeps only dialable characters, so "+1 (555) 010-0000" becomes "+15550100000"
                // before it is sent.
                it.forEach { char -> if (PhoneNumberUtils.isReallyDialable(char)) normalized.append(char) }
                verificationRepository.send(normalized.toString())
                    .onSuccess {
                        state.value = VerificationState.IdleState
                    }
                    .onFailure {
                        state.value = VerificationState.IdleState
                        it.run(::showError)
                    }
            }
            // Runs after the send when a number exists, and straight after Loading when the number
            // is null, so the state ends Idle in both cases.
            state.value = VerificationState.IdleState
        }
    }

    init {
        viewModelScope.launch {
            phoneText.value = phoneNumber?.let {
                phoneFormatter.normalize(it, showDefaultCountry = true)
            }.orEmpty()
        }
    }

    // Emits true once the code no longer contains a placeholder dash
    private class CodeValidityFlow(
        private val codeText: Flow<String>,
    ) : Flow<Boolean> {

        /**
         * The flow is cold: each collector subscribes to codeText itself and gets one Boolean per
         * code value, with "12--" giving false and "1234" giving true.
         */
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            codeText.collect { code -> collector.emit(!code.contains("-")) }
        }
    }
}
