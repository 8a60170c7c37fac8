/*
 * An abstract exception base whose message is cause's text, or null.
 */
package unnamed

abstract class RequestException(
    message: String,
    cause: CharSequence?,
) : Exception(cause?.toString()) {
    companion object {
        const val DEFAULT_ERROR_CODE: Int = 0
    }
}
