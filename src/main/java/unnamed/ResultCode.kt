package unnamed

/** The answer a dialog sends back with its result: OK or CANCEL (for the photo source: camera or gallery). */
enum class ResultCode {
    OK,
    CANCEL;

    companion object {
        /** The photo source sheet's answers, as the contact form reads them. */
        val CAMERA = OK
        val GALLERY = CANCEL
    }
}
