/*
 * Forwards java.util.logging records to Android's Log. Levels above INFO map to WARN, INFO maps to
 * INFO, and anything lower maps to DEBUG.
 */
package unnamed

import android.util.Log
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord
import kotlin.math.min

object LogcatHandler : Handler() {

  override fun publish(record: LogRecord) {
    val name = record.loggerName
    val levelVal = record.level.intValue()
    val level = when {
        levelVal > Level.INFO.intValue() -> Log.WARN
        levelVal == Level.INFO.intValue() -> Log.INFO
        else -> Log.DEBUG
    }
    val message = record.message
    val exception = record.thrown
    // A known tag is looked up by logger name; otherwise the name is cut to 23 characters.
    val tag = LoggerRegistry.knownTags[name] ?: name.take(23)
    if (Log.isLoggable(tag, level)) {
        val fullMessage = if (exception != null) message + '\n' + Log.getStackTraceString(exception) else message
        val length = fullMessage.length
        var i = 0
        // Split by line, then into chunks of at most 4000 characters
        while (i < length) {
          val newline = fullMessage.indexOf('\n', i)
          val end = if (newline != -1) newline else length
          do {
            val next = min(end, i + 4000)
            Log.println(level, tag, fullMessage.substring(i, next))
            i = next
          } while (i < end)
          // Skips the newline itself. For example, a line of 9000 characters prints as chunks of
          // 4000, 4000 and 1000.
          i++
        }
    }
  }

  override fun flush() {}
  override fun close() {}
}
