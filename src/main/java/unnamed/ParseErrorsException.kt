package unnamed

/** The subscription screen's error: the answer could not be read. */
class ParseErrorsException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
