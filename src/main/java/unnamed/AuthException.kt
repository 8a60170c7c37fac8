/*
 * Error type for authentication failures that carries a message and details through ApiError.
 */
package unnamed

class AuthException internal constructor(message: String, details: String) :
    ApiError(message, details)
