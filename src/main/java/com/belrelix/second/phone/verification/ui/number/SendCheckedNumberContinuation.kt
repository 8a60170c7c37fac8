package com.belrelix.second.phone.verification.ui.number

import android.telephony.PhoneNumberUtils
import kotlinx.coroutines.flow.update

/**
 * Sends the code to the entered number, keeping only dialable characters.
 */
internal suspend fun VerificationPhoneNumberViewModel.sendCheckedNumber() {
    val clearInputNumber = phoneNumberInput.value.toString()
        .filter(PhoneNumberUtils::isReallyDialable)
    codeSender.send(clearInputNumber)
        .onSuccess {
            state.update { PhoneNumberState.Success }
        }.onFailure {
            // A failed send returns to Idle.
            state.update { PhoneNumberState.Idle }
        }
}
