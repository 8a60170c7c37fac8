/*
 * Sends locally read messages to the repository as read and, on success, cancels their
 * notifications on the message call channel. Returns true when there is nothing to send or the
 * call succeeds, and false on failure, logging both outcomes.
 */
package unnamed

import android.content.Context
import android.service.notification.StatusBarNotification
import timber.log.Timber

class ReadMessagesUseCase(
    @JvmField val repository: MessagesRepository,
    @JvmField val context: Context,
) {

    suspend fun markMessagesAsRead(): Boolean {
        val messagesList = repository.getReadMessagesLocally().map(Message::id)
        return if (messagesList.isEmpty()) true
        else {
            val notificationManager = ContextUtils.getNotificationManager(context)
            repository.markAsRead(messagesList).also { result ->
                if (result.isSuccess) {
                    val callNotifications = notificationManager.activeNotifications.filter {
                        it.notification.channelId == "sp_message_call_channel"
                    }.map(StatusBarNotification::getId)
                    // Ids are narrowed to Int to match notification ids, so only messages whose
                    // truncated id equals an active call-channel notification id are cancelled.
                    // Exceptions from cancel are swallowed per id.
                    messagesList.map(Long::toInt).forEach { id ->
                        try {
                            if (!callNotifications.contains(id)) return@forEach
                            notificationManager.cancel(id)
                        } catch (ignored: Exception) {
                        }
                    }
                    Timber.tag(TAG)
                    Timber.d("sendMessagesAsRead: success")
                }
            }.onFailure { throwable ->
                Timber.tag(TAG)
                Timber.e(throwable, "sendMessagesAsRead: failure")
            }.isSuccess
        }
    }

    companion object {
        private const val TAG = "ReadMessagesUseCase"
    }
}
