package unnamed

/**
 * Schedules the download of message media (DownloadImageWorkScheduler): one work request per
 * message id and media uuid.
 */
interface MediaDownloadScheduler {

    fun scheduleAll(values: ArrayList<Pair<Number, String>>)

    fun schedule(threadId: Long, messageId: String)
}
