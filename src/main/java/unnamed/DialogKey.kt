package unnamed

class DialogKey(name: String) : ScreenKey<Unit>(name) {
    /**
     * Shared keys for the error and review dialogs.
     */
    companion object {
        val errorDialog = DialogKey("ErrorDialog")
        val reviewDialog = DialogKey("ReviewDialogKey")
    }
}
