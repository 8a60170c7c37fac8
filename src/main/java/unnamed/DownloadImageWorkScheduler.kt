/*
 * Queues DownloadMediaFromMessageWorker requests as unique WorkManager work named after the
 * message id, so each message has at most one download queued under that name. The batch path and
 * the single path differ only in the conflict policy used for that name.
 */
package unnamed

import android.app.Application
import android.content.Context

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.belrelix.second.phone.secondphone.data.worker.DownloadMediaFromMessageWorker

import kotlin.Pair

class DownloadImageWorkScheduler(context: Application) : MediaDownloadScheduler {
    val context: Context = context

    override fun scheduleAll(values: ArrayList<Pair<Number, String>>) {
        values.forEach {
            // Each pair holds a thread id and a message id, and the numeric thread id is converted
            // to Long.
            val (id, msgId) = it
            val request = DownloadMediaFromMessageWorker.buildRequest(id.toLong(), msgId)
            WorkManager.getInstance(context).enqueueUniqueWork(
                "DownloadImageDataWorker:" + msgId,
                ExistingWorkPolicy.KEEP,
                request
            )
        }
    }

    override fun schedule(threadId: Long, messageId: String) {
        val request = DownloadMediaFromMessageWorker.buildRequest(threadId, messageId)
        WorkManager.getInstance(context).enqueueUniqueWork(
            "DownloadImageDataWorker:" + messageId,
            ExistingWorkPolicy.REPLACE,
            request
        )
    }

}
