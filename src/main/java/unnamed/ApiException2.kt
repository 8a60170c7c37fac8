/*
 * An ApiError subtype that passes its message and code through unchanged.
 */
package unnamed

class ApiException2(message: String, code: String) : ApiError(message, code)
