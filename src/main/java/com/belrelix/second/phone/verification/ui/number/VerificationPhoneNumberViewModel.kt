package com.belrelix.second.phone.verification.ui.number

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.VerificationRepository
import unnamed.BaseViewModel
import unnamed.CountryCodeUi
import unnamed.CountrySourceFactory
import unnamed.PhoneNumberInput
import unnamed.PhoneNumberValidator
import unnamed.RouteEvent
import unnamed.VerificationArgs
import unnamed.WhitelistApi
import unnamed.WhitelistResult

internal class VerificationPhoneNumberViewModel(
    args: VerificationArgs,
    private val phoneNumberRepository: PhoneNumberValidator,
    private val numberProvider: CountrySourceFactory,
    private val verifier: WhitelistApi,
    internal val codeSender: VerificationRepository
) : BaseViewModel() {

    internal val state = MutableStateFlow<PhoneNumberState>(PhoneNumberState.Idle)
    val stateFlow = state.asStateFlow()
    /**
     * Keeps at most one pending request; a newer emit replaces an unconsumed one, so tryEmit never
     * fails.
     */
    val eventChannel = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val errorMessage = MutableStateFlow("")
    val phoneNumberInput = MutableStateFlow(PhoneNumberInput(0))
    /**
     * Started eagerly, so value tracks the input even with no collector.
     */
    val phoneNumberUi = phoneNumberInput
        .map { CountryCodeUi(it) }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            CountryCodeUi(0)
        )
    private var checkJob: Job? = null

    init {
        viewModelScope.launch { collectVerificationPhoneNumberError { navigate(RouteEvent.ShowErrorMessage(it)) } }

        // Check requests are debounced; only one collecting job is kept
        checkJob?.cancel()
        checkJob = null
        // Requests within 10 ms of each other trigger a single check.
        checkJob = eventChannel
            .debounce(10L)
            .onEach { checkPhoneNumber() }
            .launchIn(viewModelScope)

        // Every emitted value is applied via setSimCountry, not just the first.
        numberProvider.countries()
            .onEach { setSimCountry(it) }
            .launchIn(viewModelScope)
    }

    /**
     * Checks the entered number and calls [onAllowed] with it when the check passes. A rejected
     * number shows the invalid number alert, an error resets the state and shows the error.
     */
    internal suspend fun sendNumberAndHandle(onAllowed: suspend (String) -> Unit) {
        // The unfiltered input text is checked; sendCheckedNumber filters it separately before
        // sending.
        val number = phoneNumberInput.value.toString()
        // Cancelled and Failure both return to Idle; only Failure also shows an error message.
        when (val result = verifier.check(number)) {
            is WhitelistResult.Cancelled -> state.update { PhoneNumberState.Idle }
            is WhitelistResult.Rejected -> showInvalidNumberAlert()
            is WhitelistResult.Failure -> {
                state.update { PhoneNumberState.Idle }
                navigate(RouteEvent.ShowErrorMessage(result.error))
            }
            is WhitelistResult.Allowed -> onAllowed(number)
        }
    }
}
