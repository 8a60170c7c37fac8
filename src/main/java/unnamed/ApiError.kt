package unnamed

/**
 * An error reported by the server: errorBody is the response body, reason what the server gave as its cause.
 */
open class ApiError(val errorBody: String?, val reason: String?) : Exception(errorBody)
