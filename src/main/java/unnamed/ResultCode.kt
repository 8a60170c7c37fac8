package unnamed

/** The answer a dialog sends back with its result: OK or CANCEL (for the photo source: camera or gallery). */
enum class ResultCode {
    OK,
    CANCEL,
}
