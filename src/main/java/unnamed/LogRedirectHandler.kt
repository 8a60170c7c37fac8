package unnamed

import java.util.logging.Handler
import java.util.logging.LogRecord

/** Sends java.util.logging output (the Telnyx SDK logs through it) to the app log. */
class LogRedirectHandler : Handler() {

    override fun publish(record: LogRecord?) {
        val message = record?.message ?: return
        AppLogger.log("${record.loggerName}: $message")
        record.thrown?.let { AppLogger.logError(it) }
    }

    /** Records are written as they are published, so nothing is buffered. */
    override fun flush() = Unit

    override fun close() = Unit
}
