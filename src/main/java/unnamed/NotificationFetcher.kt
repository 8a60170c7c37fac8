package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * What the missed-call and new-message notification workers show, looked up through [loader]:
 * each flow first emits what is known right away, then again with the contact's name and photo.
 */
class NotificationFetcher(private val loader: BitmapLoader) {

    fun fetchMissedCall(phoneNumber: String): Flow<CallNotificationUi> = flow {
        CallNotificationUiProducer(loader, phoneNumber).produce(this)
    }

    fun fetchNewMessage(sender: String, title: String?, message: String, timestamp: Long): Flow<NotificationData> =
        MessageNotificationUiFlow(
            fetcher = loader,
            title = sender,
            defaultName = title,
            defaultMessage = message,
            timestamp = timestamp,
        ).messageNotificationUi()
}
