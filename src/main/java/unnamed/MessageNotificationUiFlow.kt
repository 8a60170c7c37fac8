/*
 * Builds a message notification as a flow of one or two NotificationData values: first with a
 * default bitmap, then, if the sender is a known contact with a photo that loads, again with that
 * photo as a circle. The name falls back from defaultName to the contact's display name to the
 * formatted title number.
 */
package unnamed

import com.belrelix.second.phone.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class MessageNotificationUiFlow(
    private val fetcher: NotificationUiFetcher,
    private val title: String,
    private val defaultName: String?,
    private val defaultMessage: String,
    private val timestamp: Long,
) {

    fun messageNotificationUi(): Flow<NotificationData> = flow {
        // first() suspends until the contact lookup emits and throws if that flow completes empty.
        val contact = fetcher.getContact(title).first()

        // An empty defaultName counts as missing, so "" falls through to the contact name.
        val resultName = defaultName?.ifEmpty { null }
            ?: contact?.displayName()
            ?: fetcher.phoneFormatter.format(title, true)

        val data = NotificationData(
            iconBitmap = createDefaultBitmap(fetcher.context),
            name = resultName,
            smallIcon = R.drawable.ic_notification_small,
            title = title,
            message = defaultMessage,
            timestamp = timestamp,
        )

        emit(data)

        if (contact == null) return@flow

        val photoPath = contact.photoPath ?: return@flow

        // Emit again with the contact photo once it has loaded
        val notificationImage = fetcher.loadCircleBitmap(photoPath)

        // On a failed load nothing more is emitted and the first notification stays the last
        // value.
        if (notificationImage.isSuccess) {
            emit(
                NotificationData(
                    name = data.name,
                    title = data.title,
                    message = data.message,
                    timestamp = data.timestamp,
                    smallIcon = data.smallIcon,
                    iconBitmap = notificationImage.getOrThrow()
                )
            )
        }
    }
}
