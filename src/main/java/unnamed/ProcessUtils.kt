/*
 * Reports whether the current process is the app's main one: the running process name must equal
 * the process name in the application's info.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.work.Configuration

object ProcessUtils {

    private val TAG = Logger3.createTag("ProcessUtils")

    @JvmStatic
    fun isMainProcess(context: Context, configuration: Configuration): Boolean {
        val processName: String = Application.getProcessName()
        return processName == context.applicationInfo.processName
    }
}
