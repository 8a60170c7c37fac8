package unnamed

/**
 * The verification success screen shows fixed texts and waits for the user to leave: its view
 * model only carries the screen's navigation (BaseViewModel).
 */
class VerificationCompleteViewModel : BaseViewModel()
