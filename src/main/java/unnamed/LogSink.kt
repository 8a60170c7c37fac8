/*
 * Single-method contract for writing a log message string.
 */
package unnamed

interface LogSink {
    fun write(message: String)
}
