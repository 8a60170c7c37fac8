/*
 * Queues a one-time background UserIdWorker job that carries the token string in its input data.
 * The worker must read the same "key_token_data" key.
 */
package unnamed

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.belrelix.second.phone.secondphone.data.worker.UserIdWorker

internal class WorkManagerTokenScheduler(
    private val context: Context
) : TokenWorkScheduler {

    override fun enqueueTokenWork(tokenData: String) {
        val request = OneTimeWorkRequest.Builder(UserIdWorker::class.java)
            .setInputData(
                workDataOf(
                    "key_token_data" to tokenData,
                )
            )
            .build()

        // Plain enqueue adds a new request on each call, so repeated calls run the worker again
        // each time.
        WorkManager.getInstance(context)
            .enqueue(request)
    }
}
