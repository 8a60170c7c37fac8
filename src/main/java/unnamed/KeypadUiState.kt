package unnamed

import com.belrelix.second.phone.core.ui.model.ImageUi

/**
 * Keypad screen model pairing the keyboard state with a flag image.
 */
data class KeypadUi(
    val keyboard: RecentCallInfo,
    val flag: ImageUi,
)

/**
 * What a dial pad shows: the number typed so far ([input]), the id of the keyboard edit it answers
 * (null when it was not typed) and the name of the contact found for it; the keyboard takes it as
 * [keyboardState], the country button shows [countryFlag].
 */
data class KeypadUiState(
    val input: PhoneNumberInput = PhoneNumberInput(),
    val keyboardEventId: Long? = null,
    val contactName: String? = null,
) {
    val keyboardState: RecentCallInfo
        get() = RecentCallInfo(input.toString(), keyboardEventId, contactName)

    /** The flag of the number's country; none before a country is known. */
    val countryFlag: ImageUi
        get() = input.country?.let { FlagImages.flagImagePath(it.code) } ?: ImageUi.NoImage
}

/**
 * The new-call sheet's state, under the name it keeps it by: the number, the id of the keyboard
 * edit it answers ([callerId]) and the contact's name.
 */
typealias NumberStateHolder = KeypadUiState

val KeypadUiState.callerId: Long? get() = keyboardEventId
