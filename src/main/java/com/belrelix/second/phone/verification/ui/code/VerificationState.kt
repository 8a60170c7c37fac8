/*
 * Defines the four screen states the code ViewModel moves between. Each object's toString gives a
 * short name, such as "Idle" instead of "IdleState".
 */
package com.belrelix.second.phone.verification.ui.code

sealed interface VerificationState {

    data object IdleState : VerificationState {
        override fun toString() = "Idle"
    }

    data object SuccessState : VerificationState {
        override fun toString() = "Success"
    }

    data object ErrorState : VerificationState {
        override fun toString() = "Error"
    }

    data object LoadingState : VerificationState {
        override fun toString() = "Loading"
    }
}
