package unnamed

import com.belrelix.second.phone.R

/**
 * The verification success screen shows fixed texts and waits for the user to leave: its view
 * model only carries the screen's navigation (BaseViewModel).
 */
class VerificationCompleteViewModel : BaseViewModel() {

    /** Leaving the success screen ends the verification: its number and code screens go too. */
    override fun goBack() {
        navigate(NavEvent.BackTo(R.id.verificationPhoneNumberFragment, true))
    }
}
