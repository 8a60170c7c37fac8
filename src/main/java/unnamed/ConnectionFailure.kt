/*
 * An Exception with an optional message and an optional cause.
 */
package unnamed

class ConnectionFailure(message: String?, cause: Throwable?) : Exception(message, cause)
