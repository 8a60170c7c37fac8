/*
 * Sends text messages and closes with a code and an optional reason; each method returns a
 * Boolean.
 */
package unnamed

internal interface MessageSink {
    fun send(message: String): Boolean
    fun close(code: Int, reason: String?): Boolean
}
