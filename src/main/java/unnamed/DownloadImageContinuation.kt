/*
 * Runs the worker's downloadImage with arguments 0L and null and returns its result.
 */
package unnamed

import com.belrelix.second.phone.secondphone.data.worker.DownloadMediaFromMessageWorker

class DownloadImageContinuation(private val worker: DownloadMediaFromMessageWorker) {
    suspend fun downloadImage() = worker.downloadImage(0L, null)
}
