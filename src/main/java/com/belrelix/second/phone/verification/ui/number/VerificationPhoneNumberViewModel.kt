package com.belrelix.second.phone.verification.ui.number

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import unnamed.BaseViewModel.Companion.navigateWithDefaults
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.VerificationRepository
import unnamed.BaseViewModel
import unnamed.navigateToCode
import unnamed.CountryCode
import unnamed.CountryCodeUi
import unnamed.CountrySourceFactory
import unnamed.PhoneNumberInput
import unnamed.PhoneNumberValidator
import unnamed.VerificationNumberFlow
import unnamed.WhitelistApi
import unnamed.WhitelistResult

class VerificationPhoneNumberViewModel(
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
    val phoneNumberInput = MutableStateFlow(PhoneNumberInput())

    /** The text as the user typed it. */
    val rawInput = MutableStateFlow("")

    /** Each non-blank text the user types, read into [phoneNumberInput]. */
    val inputChanges = MutableSharedFlow<String>(0, 1, BufferOverflow.DROP_OLDEST)

    /** Opened from the whitelist of the messages: the screen explains why the number is needed. */
    val showBusinessPrompt = MutableSharedFlow<Unit>(1, 0, BufferOverflow.DROP_OLDEST)

    /**
     * Started eagerly, so value tracks the input even with no collector.
     */
    val phoneNumberUi = VerificationNumberFlow(phoneNumberInput)
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            null
        )

    /** The calling code as the screen shows it, once the input has one (VerificationPhoneNumberSetupDataCoroutine binds it). */
    val uiState = phoneNumberUi.filterNotNull()

    private var checkJob: Job? = null

    init {
        inputChanges
            .onEach { onInputChanged(it) }
            .launchIn(viewModelScope)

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
                showError(result.error)
            }
            is WhitelistResult.Allowed -> onAllowed(number)
        }
    }

    /** The check button: the number is checked, and the code sent to it when it may be used. */
    fun submit() {
        eventChannel.tryEmit(Unit)
    }

    /** The country of the SIM (or the one picked) gives the calling code the typed digits follow. */
    private fun setSimCountry(iso: String) {
        val country = CountryCode(iso)
        phoneNumberInput.update {
            it.copy(dialCode = phoneNumberRepository.findCountry(country)?.countryCode, country = country)
        }
    }

    /** Typed with "+", the number brings its own calling code; else the digits follow the country's. */
    private suspend fun onInputChanged(raw: String) {
        val typed = raw.trim().takeIf { it.startsWith("+") }?.let { phoneNumberRepository.parse(it, false) }
        phoneNumberInput.update { typed ?: it.copy(number = raw.filter(Char::isDigit)) }
    }

    /** The country picker of the number's calling code. */
    fun openCountrySelection() {
        navigateWithDefaults(R.id.verification_number_to_country_selection)
    }

    /**
     * The number screen's collector (VerificationPhoneNumberSetupDataCoroutine) reports a sent code through this name:
     * the view model itself, which moves on to the code input.
     */
    internal val analyticsDispatcher get() = this

    /** The code went out: on to entering it. */
    fun reportPhone() {
        navigateToCode()
    }

    companion object {
        /** The number the code was sent to, as the code screen reads it. */
        const val ARG_PHONE_NUMBER = "verification_phone_number"
    }
}

/** Hands [value] on, dropping an older one that is still waiting. */
fun <T> MutableSharedFlow<T>.publish(value: T) {
    tryEmit(value)
}

/** Posts [value] for the screen to show once. */
fun <T> MutableSharedFlow<T>.post(value: T) {
    tryEmit(value)
}
