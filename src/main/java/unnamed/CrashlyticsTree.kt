/*
 * Forwards Timber logs to Firebase Crashlytics. Debug and verbose are dropped, info, warn and
 * assert become log lines, and errors are also recorded as exceptions.
 */
package unnamed

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashlyticsTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        when (priority) {
            Log.DEBUG,
            Log.VERBOSE -> Unit
            Log.INFO,
            Log.WARN,
            Log.ASSERT -> FirebaseCrashlytics.getInstance().log("$tag: $message")
            Log.ERROR -> {
                val crashlytics = FirebaseCrashlytics.getInstance()

                crashlytics.log("$tag: $message")

                // An error logged without a throwable is wrapped in NonFatalLogException, so it is
                // still recorded as an exception.
                if (t == null) {
                    crashlytics.recordException(NonFatalLogException(message))
                } else {
                    crashlytics.recordException(t)
                }
            }
        }
    }

    class NonFatalLogException(message: String) : Exception(message)
}
