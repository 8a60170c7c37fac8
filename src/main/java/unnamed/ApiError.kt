package unnamed

/**
 * An error reported by the server: errorBody is the response body, phase the step that failed.
 */
open class ApiError(val errorBody: String?, val phase: String?) : Exception(errorBody)
