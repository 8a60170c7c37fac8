package unnamed

import android.graphics.Bitmap

/**
 * Data-class equality compares every field; Bitmap is compared by reference, not by pixels.
 */
data class CallNotificationUi(
    val largeBitmap: Bitmap,
    val title: String,
    val smallIcon: Int,
    val phoneNumber: String,
    val isMuted: Boolean,
    val isSpeaker: Boolean
)

/**
 * The names the missed-call notification producer builds it by; a missing name shows the number
 * as the title.
 */
fun CallNotificationUi(
    icon: Bitmap,
    shortDescription: String?,
    smallIcon: Int,
    bigContentTitle: String,
    bPrimary: Boolean,
    showCallLead: Boolean,
): CallNotificationUi =
    CallNotificationUi(icon, shortDescription ?: bigContentTitle, smallIcon, bigContentTitle, bPrimary, showCallLead)
