/*
 * Serves requestTranscription from TranscriptionApi by deciding whether to queue a new-message
 * notification. It runs in order: it skips the current conversation, loads that conversation to
 * check for audio media, packs the message fields into WorkManager input data, and then enqueues
 * NewMessageNotificationWorker under a single unique work name. Enqueue errors are logged and the
 * call still returns normally.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.belrelix.second.phone.secondphone.data.worker.NewMessageNotificationWorker
import timber.log.Timber

/**
 * Ставит в очередь `NewMessageNotificationWorker` с данными сообщения
 * { id, sender, recipient, message, time, event, title }. Пропускает текущий диалог
 * ([MessageSender.isConversation]) и диалоги, в сообщениях которых есть AUDIO.
 */
class NewMessageNotifier(
    context: Application,
    private val repository: MessageSender,
) : TranscriptionApi {
    private val context: Context = context

    override suspend fun requestTranscription(
        id: Long,
        sender: String,
        recipient: String,
        message: String,
        title: String?,
        time: Long,
        event: String?,
    ) {
        logDebug(
            message =
                "showNewMessageNotificationIfNeeded: id=$id, sender=$sender, recipient=$recipient, " +
                    "event=$event, hasTitle=${title != null}, bodyLength=${message.length}",
        )
        // Nothing is queued for the conversation the repository reports as current.
        if (repository.isConversation(sender, recipient)) {
            logDebug("showNewMessageNotificationIfNeeded: skip because conversation is current")
            return
        }

        // A null result means there is no stored conversation, and the notification still goes
        // ahead.
        val conversation = repository.loadConversation(sender, recipient)
        // An AUDIO media item on the conversation's last message skips the notification. No last
        // message does not skip it.
        if (conversation != null && conversation.media.any { it.kind == MediaItem.Kind.AUDIO }) {
            logDebug("showNewMessageNotificationIfNeeded: skip because last conversation message has audio media")
            return
        }

        // title and event may be null, and they go into the input data as nullable entries.
        val input =
            workDataOf(
                "key_id" to id,
                "key_sender" to sender,
                "key_recipient" to recipient,
                "key_message" to message,
                "key_time" to time,
                "key_event" to event,
                "key_title" to title,
            )

        val request =
            OneTimeWorkRequestBuilder<NewMessageNotificationWorker>()
                .setInputData(input)
                .build()

        // With one unique name and APPEND_OR_REPLACE, each request is chained after any pending
        // NewMessageWorker work, so notifications run one at a time. If the earlier chain failed
        // or was cancelled, the new request replaces it instead.
        runCatching {
            WorkManager
                .getInstance(context)
                .enqueueUniqueWork(
                    "NewMessageWorker",
                    ExistingWorkPolicy.APPEND_OR_REPLACE,
                    request,
                )
        }.onSuccess {
            // runCatching catches any exception thrown by getInstance or enqueueUniqueWork, and
            // onFailure logs it with the message id.
            logDebug("showNewMessageNotificationIfNeeded: worker enqueued")
        }.onFailure { error ->
            Timber.tag("AiNotesDebug").e(error, "showNewMessageNotificationIfNeeded: failed to enqueue worker id=$id")
        }
    }

    /**
     * All debug output goes through the one "AiNotesDebug" Timber tag.
     */
    private fun logDebug(message: String) {
        Timber.tag("AiNotesDebug").d(message)
    }
}
