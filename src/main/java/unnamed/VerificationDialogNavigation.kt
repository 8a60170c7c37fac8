package unnamed

import com.belrelix.second.phone.R
import com.belrelix.second.phone.verification.ui.alert.VerificationAlertDialog

class VerificationDialogNavigation : NavEventFactory<VerificationDialogParams> {
    /**
     * Only the phone number, account id and keycloak id reach the dialog's arguments.
     */
    override fun create(params: VerificationDialogParams): NavEvent {
        return NavEvent.NavigateTo(
            R.id.global_to_verification_dialog,
            VerificationAlertDialog.createArguments(
                params.phoneNumber,
                params.accountId,
                params.keycloakId,
            ),
            null,
            false
        )
    }
}
