/*
 * ApiError subtype for error responses that passes its code and message straight through.
 */
package unnamed

class ErrorResponseException(code: String, message: String) : ApiError(code, message)
