package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** A keypad edit parsed into a number, with the id of the keyboard edit it came from. */
data class KeypadInputEvent(val parsedInput: PhoneNumberInput, val keyboardEventId: Long?)

/**
 * The keypad tab's input: each keyboard edit is parsed into a number ([inputEvents]), and a typed
 * number is looked up in the phone's address book ([getContact]).
 */
interface KeypadInputInteractor {
    val inputEvents: Flow<KeypadInputEvent>

    /** The profile's call recording setting, which the keypad's calls follow. */
    var isAutoDumpingEnabled: Boolean

    /** Parses [rawInput] (the keyboard's text) and reports it on [inputEvents]. */
    suspend fun parseRawInput(rawInput: String, keyboardEventId: Long?)

    /** [rawInput] as a number; the device's country's code is added when [withDefaultCountry]. */
    suspend fun validate(rawInput: String, withDefaultCountry: Boolean): PhoneNumberInput?

    /** The saved contact that has the typed number, or null (also for an empty input). */
    suspend fun getContact(rawInput: String, fromCalls: Boolean): KeypadContact?
}

/** A contact as the keypad shows it over the number. */
data class KeypadContact(val displayName: String?)

class KeypadInputInteractorImpl(
    private val phoneNumberValidator: PhoneNumberValidator,
    private val contactsRepository: ContactsRepository,
) : KeypadInputInteractor {

    // Only the newest edit matters: an older one still waiting is dropped.
    private val events = MutableSharedFlow<KeypadInputEvent>(0, 1, BufferOverflow.DROP_OLDEST)

    override val inputEvents: Flow<KeypadInputEvent> = events

    override var isAutoDumpingEnabled: Boolean = false

    override suspend fun parseRawInput(rawInput: String, keyboardEventId: Long?) {
        // Text that is no number yet (a lone "+", "*#") is kept as typed.
        val parsed = phoneNumberValidator.parse(rawInput, false) ?: PhoneNumberInput(number = rawInput)
        events.emit(KeypadInputEvent(parsed, keyboardEventId))
    }

    override suspend fun validate(rawInput: String, withDefaultCountry: Boolean): PhoneNumberInput? =
        phoneNumberValidator.parse(rawInput, withDefaultCountry)

    override suspend fun getContact(rawInput: String, fromCalls: Boolean): KeypadContact? {
        if (rawInput.isBlank()) return null
        val contact = contactsRepository.getNumber(rawInput) ?: return null
        return KeypadContact(contact.name ?: contact.nickname)
    }
}
