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
