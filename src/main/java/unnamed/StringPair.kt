package unnamed

/**
 * Open subclass of ApiError passing both strings straight to its constructor.
 */
open class StringPair(first: String, second: String) : ApiError(first, second)
