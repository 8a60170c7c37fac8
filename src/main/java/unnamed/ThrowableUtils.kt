/*
 * Throwable helpers. One adds a suppressed throwable through SuppressionHelper but skips the case
 * where a throwable would suppress itself. The other renders the full stack trace to a string by
 * printing it into a StringWriter and flushing.
 */
package unnamed

import java.io.PrintWriter
import java.io.StringWriter

object ThrowableUtils {
    @JvmStatic
    fun Throwable.addSuppressedSafely(another: Throwable) {
        if (this !== another) {
            SuppressionHelper.addSuppressed(this, another)
        }
    }

    @JvmStatic
    fun Throwable.stackTraceToString(): String {
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        printStackTrace(pw)
        pw.flush()
        return sw.toString()
    }
}
