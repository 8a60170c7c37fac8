package unnamed

class DialogKey(name: String) : ScreenKey<Unit>(name) {
    /**
     * Shared keys for the error and review dialogs.
     */
    companion object {
        val errorDialog = DialogKey("ErrorDialog")
        val reviewDialog = DialogKey("ReviewDialogKey")

        /** The review dialog's key, as its close handler sends the result under it. */
        @JvmField
        val REVIEW = reviewDialog
    }
}
