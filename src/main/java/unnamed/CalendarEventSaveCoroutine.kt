/*
 * Wraps saving a calendar event as a callable suspend object: invoking it passes the stored start
 * and end millis to the view model's repository.
 */
package unnamed

import com.belrelix.second.phone.feature.message.ui.chat.ChatViewModel

class CalendarEventSaveCoroutine(
    val viewModel: ChatViewModel,
    val startMillis: Long,
    val endMillis: Long,
) {

    suspend operator fun invoke() {
        viewModel.repository.saveCalendarEvent(startMillis, endMillis)
    }
}
