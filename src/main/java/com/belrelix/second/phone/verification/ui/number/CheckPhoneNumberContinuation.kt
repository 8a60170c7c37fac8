package com.belrelix.second.phone.verification.ui.number

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Switches to the loading state, checks the entered number and sends the verification code
 * when the check allows it.
 */
internal fun VerificationPhoneNumberViewModel.checkPhoneNumber() = viewModelScope.launch {
    // Loading is set before the check, so it covers both the number check and the code send.
    state.update { PhoneNumberState.Loading }
    sendNumberAndHandle {
        sendCheckedNumber()
    }
}
