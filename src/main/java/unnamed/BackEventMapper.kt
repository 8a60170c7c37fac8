/*
 * Copies an Android BackEvent's progress, touch position and swipe edge into a TransferEvent.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Build
import android.window.BackEvent

object BackEventMapper {
    /**
     * Converts a [BackEvent] into a [TransferEvent].
     */
    @SuppressLint("WrongConstant")
    fun fromBackEvent(event: BackEvent): TransferEvent = TransferEvent(
        progress = event.progress,
        touchX = event.touchX,
        touchY = event.touchY,
        swipeEdge = event.swipeEdge,
        frameTimeMillis = when {
            // frameTimeMillis is read only from BAKLAVA upward; older devices always get 0.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.BAKLAVA -> event.frameTimeMillis
            else -> 0L
        }
    )
}
