/*
 * Sets the view model's state to PhoneNumberState.Error in a new coroutine on viewModelScope,
 * returning at once.
 */
package com.belrelix.second.phone.verification.ui.number

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun VerificationPhoneNumberViewModel.showInvalidNumberAlert() {
    viewModelScope.launch {
        state.update { PhoneNumberState.Error }
    }
}
