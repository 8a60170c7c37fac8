package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import com.belrelix.second.phone.R

/**
 * Emits a notification with [callKey] right away, then one with the contact's display name
 * (or the formatted [callKey] when no contact is found), and finally one with the contact's
 * photo when the contact has a photo path and the photo loads.
 */
class CallNotificationUiProducer(
    private val fetcher: BitmapLoader,
    private val callKey: String,
) {

    /**
     * Emits up to three notifications in order: the raw key, then the resolved name, then the same
     * one with the contact photo.
     */
    suspend fun produce(collector: FlowCollector<CallNotificationUi>) {
        val context = fetcher.context
        // Emitted before the contact lookup so a notification shows right away.
        collector.emit(
            CallNotificationUi(
                icon = context.createNotificationIcon(),
                shortDescription = callKey,
                smallIcon = R.drawable.ic_notification_small,
                bigContentTitle = callKey,
                bPrimary = false,
                showCallLead = false,
            )
        )
        val contact = fetcher.options(callKey).first()

        // Without a contact, the name is the formatted key, so the second notification is still
        // emitted.
        val name = if (contact != null) contact.displayName() else fetcher.dispatchers.format(callKey, true)

        val ui = CallNotificationUi(
            icon = context.createNotificationIcon(),
            shortDescription = name,
            smallIcon = R.drawable.ic_notification_small,
            bigContentTitle = callKey,
            bPrimary = false,
            showCallLead = false,
        )

        collector.emit(ui)

        // Without a photo path, the name notification stays the last one.
        val photoPath = contact?.photoPath ?: return
        // A failed photo load also ends the flow quietly.
        val largeBitmap = fetcher.loadBitmap(photoPath).getOrNull() ?: return

        // The copy keeps the name and title and replaces only the icon.
        collector.emit(
            ui.copy(
                largeBitmap = largeBitmap
            )
        )
    }
}
