package com.belrelix.second.phone.feature.number.ui.number

/** The load state of the number list on the number selection screen. */
sealed class SelectNumberState {
    data object Loading : SelectNumberState()
    data object Empty : SelectNumberState()
    data object Success : SelectNumberState()
    data class Error(val error: Throwable) : SelectNumberState()
}
