package unnamed

import android.content.ActivityNotFoundException
import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter

object Timber {
    /**
     * Single entry point that forwards each call to every tree in treesArray; with no trees,
     * nothing is logged.
     */
    private val forest = Forest()
    private val trees = ArrayList<Tree>()

    @Volatile
    private var treesArray = emptyArray<Tree>()

    internal class Forest : Tree() {

        override fun logLine(priority: Int, tag: String?, message: String,     throwable: Throwable?) {
            // Every logging method is overridden to forward to the trees, so this path is not
            // used; reaching it throws.
            throw AssertionError()
        }

        override fun logWithPriority(message: String?, priority: Int, vararg args: Any?) {
            for (tree in treesArray) {
                tree.logWithPriority(message, priority, *args)
            }
        }

        override fun logThrowable(priority: Int, throwable: Throwable?) {
            for (tree in treesArray) {
                tree.logThrowable(priority, throwable)
            }
        }

        override fun debugMessage(message: String?, vararg args: Any?) {
            for (tree in treesArray) {
                tree.debugMessage(message, *args)
            }
        }

        override fun debugException(t: Exception?) {
            for (tree in treesArray) {
                tree.debugException(t)
            }
        }

        override fun infoMessage(message: String?, vararg args: Any?) {
            for (tree in treesArray) {
                tree.infoMessage(message, *args)
            }
        }

        override fun warnException(t: ActivityNotFoundException?, message: String?, vararg args: Any?) {
            for (tree in treesArray) {
                tree.warnException(t, message, *args)
            }
        }

        override fun warnMessage(message: String?, vararg args: Any?) {
            for (tree in treesArray) {
                tree.warnMessage(message, *args)
            }
        }

        override fun errorMessage(message: String?, vararg args: Any?) {
            for (tree in treesArray) {
                tree.errorMessage(message, *args)
            }
        }

        override fun errorWithThrowable(throwable: Throwable?, message: String?, vararg args: Any?) {
            for (tree in treesArray) {
                tree.errorWithThrowable(throwable, message, *args)
            }
        }

        override fun errorThrowable(throwable: Throwable?) {
            for (tree in treesArray) {
                tree.errorThrowable(throwable)
            }
        }

        // Sets the tag for the calling thread only, in every tree; each tree drops it after its
        // next log call.
        fun setTag(tag: String) {
            for (tree in treesArray) {
                tree.threadTag.set(tag)
            }
        }
    }

    /** Base class for logging implementations. */
    abstract class Tree {

        /**
         * ThreadLocal keeps a tag set on one thread from labelling messages logged on another.
         */
        internal val threadTag = ThreadLocal<String>()

        /**
         * Write a log message to its destination. Called for all level-specific methods by default.
         *
         * @param priority Log level, e.g. [Log.WARN] or [Log.INFO].
         * @param tag Tag set for the current thread. May be `null`.
         * @param message Formatted log message, followed by the stack trace when there is a throwable.
         * @param throwable Accompanying exception. May be `null`.
         */
        protected abstract fun logLine(
            priority: Int,
            tag: String?,
            message: String,
            throwable: Throwable?
        )

        private fun prepareLog(
            priority: Int,
            throwable: Throwable?,
            message: String?,
            vararg args: Any?
        ) {
            // Consume the tag so that it only applies to this message.
            val tag = threadTag.get()
            // Removed before the swallow check, so a dropped message still consumes the tag.
            if (tag != null) {
                threadTag.remove()
            }

            var text = message
            // Null and empty are treated alike: the stack trace becomes the whole text, or nothing
            // is logged.
            if (text.isNullOrEmpty()) {
                if (throwable == null) {
                    return  // Swallow message if it's null and there's no throwable.
                }
                text = throwable.getStackTraceString()
            } else {
                if (args.isNotEmpty()) {
                    // Formatting runs only with args, so "100%" logged without args passes through
                    // unchanged.
                    text = String.format(text, *args)
                }
                if (throwable != null) {
                    // For example, "Upload failed" with an IOException becomes "Upload failed\n"
                    // followed by the printed trace.
                    text = "$text\n${throwable.getStackTraceString()}"
                }
            }
            // The throwable is passed on too, although its trace is already part of the message.
            logLine(priority, tag, text, throwable)
        }

        private fun Throwable.getStackTraceString(): String {
            val stringWriter = StringWriter(256)
            val printWriter = PrintWriter(stringWriter, false)
            printStackTrace(printWriter)
            printWriter.flush()
            return stringWriter.toString()
        }

        /** Log a debug message with optional format args. */
        open fun debugMessage(message: String?, vararg args: Any?) {
            prepareLog(Log.DEBUG, null, message, *args)
        }

        /** Log a debug exception. */
        open fun debugException(throwable: Exception?) {
            // No message, so the output is the stack trace alone; a null exception logs nothing.
            prepareLog(Log.DEBUG, throwable, null)
        }

        /** Log an info message with optional format args. */
        open fun infoMessage(message: String?, vararg args: Any?) {
            prepareLog(Log.INFO, null, message, *args)
        }

        /** Log an warning exception and a message with optional format args. */
        open fun warnException(
            throwable: ActivityNotFoundException?,
            message: String?,
            vararg args: Any?
        ) {
            prepareLog(Log.WARN, throwable, message, *args)
        }

        /** Log an warning message with optional format args. */
        open fun warnMessage(message: String?, vararg args: Any?) {
            prepareLog(Log.WARN, null, message, *args)
        }

        /** Log an error message with optional format args. */
        open fun errorMessage(message: String?, vararg args: Any?) {
            prepareLog(Log.ERROR, null, message, *args)
        }

        /** Log an error exception and a message with optional format args. */
        open fun errorWithThrowable(
            throwable: Throwable?,
            message: String?,
            vararg args: Any?
        ) {
            prepareLog(Log.ERROR, throwable, message, *args)
        }

        /** Log an error exception. */
        open fun errorThrowable(throwable: Throwable?) {
            prepareLog(Log.ERROR, throwable, null)
        }

        /** Log at `priority` a message with optional format args. */
        open fun logWithPriority(message: String?, priority: Int, vararg args: Any?) {
            // Message comes before priority here, the reverse of logThrowable.
            prepareLog(priority, null, message, *args)
        }

        /** Log at `priority` an exception. */
        open fun logThrowable(priority: Int, throwable: Throwable?) {
            prepareLog(priority, throwable, null)
        }
    }
}
