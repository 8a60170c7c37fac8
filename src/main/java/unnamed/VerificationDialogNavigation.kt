package unnamed

import com.belrelix.second.phone.R
import com.belrelix.second.phone.verification.ui.alert.VerificationAlertDialog

class VerificationDialogNavigation : NavEventFactory<VerificationDialogParams> {
    /**
     * The three flags of the params become the dialog's arguments.
     */
    override fun create(params: VerificationDialogParams): NavEvent {
        return NavEvent.NavigateTo(
            R.id.global_to_verification_dialog,
            VerificationAlertDialog.createArguments(
                params.isFirstTime,
                params.isBotActivity,
                params.isFraudActivity,
            ),
            null,
            false
        )
    }

    /** The verification dialog with its actions: registration, linking, and whether a subscription is needed. */
    fun createDirection(
        isShowRegistrationAction: Boolean,
        isShowLinkingAction: Boolean,
        isSubscriptionRequired: Boolean,
    ): NavEvent = create(VerificationDialogParams(isShowRegistrationAction, isShowLinkingAction, isSubscriptionRequired))
}
