package unnamed

import android.graphics.Bitmap
import androidx.annotation.DrawableRes

/**
 * What a message notification shows: the sender's number ([title]) and display [name], their
 * picture, the message text and when it was sent (epoch milliseconds).
 */
data class NotificationData(
    val iconBitmap: Bitmap,
    val name: String,
    @DrawableRes val smallIcon: Int,
    val title: String,
    val message: String,
    val timestamp: Long,
)
