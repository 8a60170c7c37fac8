package unnamed

/** Builds the navigation event that opens a screen from its parameters. */
interface NavEventFactory<P> {
    fun create(params: P): NavEvent
}

/** The verification alert's flags, as VerificationAlertDialog.createArguments takes them. */
data class VerificationDialogParams(
    val isFirstTime: Boolean,
    val isBotActivity: Boolean = false,
    val isFraudActivity: Boolean = false,
)
