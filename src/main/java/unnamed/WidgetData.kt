package unnamed

import com.belrelix.second.phone.core.ui.model.ImageUi

/**
 * What the home-screen widgets show for the primary number: WidgetUpdater fills it, and each
 * widget provider reads it under the names below.
 */
data class WidgetData(
    val formattedNumber: String,
    val lastMessageStatus: ExpiryState,
    val flagImagePath: ImageUi.ImagePath,
    val numberExtra: Int,
    val unreadCount: Int,
    val missedCount: Int,
    val topRecentCalls: List<WidgetCall>,
    val recentChats: List<WidgetMessage>,
    val actualNumber: String,
    val isFree: Boolean,
) {
    /** The number as the widgets print it. */
    val number: String get() = formattedNumber
    val displayNumber: String get() = formattedNumber

    /** The flag of the number's country. */
    val image: ImageUi.ImagePath get() = flagImagePath
    val avatar: ImageUi.ImagePath get() = flagImagePath

    val status: ExpiryState get() = lastMessageStatus
    val licenseState: ExpiryState get() = lastMessageStatus

    val missedCalls: Int get() = numberExtra
    val missedSms: Int get() = unreadCount
    val missedVoicemail: Int get() = missedCount
    val missedVoicemails: Int get() = missedCount

    val calls: List<WidgetCall> get() = topRecentCalls
    val messages: List<WidgetMessage> get() = recentChats

    /** No number to show; the call and chat lists are checked by the widgets themselves. */
    val isEmpty: Boolean get() = actualNumber.isBlank()
}
