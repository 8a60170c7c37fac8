/*
 * Defines a RequestException subtype that takes a cause string and a message.
 */
package unnamed

class NamedCharSequence(
    cause: String,
    message: CharSequence
) : RequestException(cause, message)
