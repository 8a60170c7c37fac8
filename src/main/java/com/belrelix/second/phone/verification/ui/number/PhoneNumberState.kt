/*
 * Lists the four states a phone number check can be in, each a singleton object.
 */
package com.belrelix.second.phone.verification.ui.number

sealed interface PhoneNumberState {
    data object Idle : PhoneNumberState
    data object Loading : PhoneNumberState
    data object Success : PhoneNumberState
    data object Error : PhoneNumberState
}
