/*
 * Exception with a fixed connection-error message that wraps an optional underlying cause.
 */
package unnamed

class InternetConnectionException(cause: Throwable?) :
    Exception("Internet connection error", cause)
