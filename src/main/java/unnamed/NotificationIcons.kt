package unnamed

import android.content.Context
import android.graphics.Bitmap

/** The picture a call or message notification shows until the contact's photo loads (ContextUtils). */
fun Context.createNotificationIcon(): Bitmap = ContextUtils.createNotificationIcon(this)

fun createDefaultBitmap(context: Context): Bitmap = ContextUtils.createNotificationIcon(context)
