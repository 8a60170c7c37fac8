package unnamed

/**
 * How the credits prompt is shown: the full-screen dialog without options (CreditsErrorDialog) when
 * no credits can be bought for the number, or the sheet where they can be (BuyCreditsBottomSheetDialog).
 */
enum class CreditsErrorDialogType {
    DIALOG_WITHOUT_OPTIONS,
    CAN_PAY_CREDITS;

    companion object {
        /** The names BottomSheetViewModel picks them by. */
        val FULL_SCREEN = DIALOG_WITHOUT_OPTIONS
        val BOTTOM_SHEET = CAN_PAY_CREDITS
    }
}

/** The credits prompt's form under the name BottomSheetViewModel resolves it by. */
typealias SheetType = CreditsErrorDialogType

/** One credits prompt: its form and which credits error it tells of. */
data class CreditsDialogState(val type: CreditsErrorDialogType, val error: CreditsErrorType)

/**
 * What the user's number allows when the credits run short (PhoneAuthRepository.currentState): Expanded,
 * the full-screen dialog only; Collapsed, the sheet where credits can be bought.
 */
sealed class SheetPolicyState {
    object Expanded : SheetPolicyState()
    object Collapsed : SheetPolicyState()
}

/** Why the credits screen is opened from a credits prompt. */
enum class CreditsReason(val source: CreditsSource) {
    RUN_OUT(CreditsSource.SHOW),
}

/** The credits screen's navigation for a prompt's reason. */
fun CreditsRouteMapper.create(reason: CreditsReason): NavEvent = map(reason.source)
