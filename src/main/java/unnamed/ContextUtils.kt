/*
 * Static Context helpers for permission checks, clipboard copying, notification setup and screen
 * measurement, most marked @JvmStatic so Java callers skip the object instance. Most helpers are
 * one-line wrappers over Android services. findActivity is the shared piece: getScreenSize relies
 * on it to reach the window manager through any number of ContextWrapper layers.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.util.DisplayMetrics
import android.util.Size
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.belrelix.second.phone.R

object ContextUtils {

    @JvmStatic
    fun findActivity(context: Context): Activity? {
        var context = context
        // Walks baseContext links until an Activity appears; a base that is not a ContextWrapper
        // ends the walk with null.
        while (context !is Activity) {
            context = (context as? ContextWrapper)?.baseContext ?: return null
        }
        return context
    }

    @JvmStatic
    fun hasRecordAudioPermission(context: Context): Boolean =
        context.hasPermission(Manifest.permission.RECORD_AUDIO)

    @JvmStatic
    fun hasPostNotificationPermission(context: Context): Boolean {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); on older
        // versions notifications count as allowed.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.hasPermission(Manifest.permission.POST_NOTIFICATIONS)
        } else true
    }

    /** The call form of [hasPermission] for a given context. */
    @JvmStatic
    @JvmName("hasPermissionOf")
    fun hasPermission(context: Context, permission: String): Boolean = context.hasPermission(permission)

    /**
     * The Kotlin extension and the two-argument hasPermission would compile to the same JVM
     * signature, which is why the other one is renamed hasPermissionOf.
     */
    @JvmStatic
    fun Context.hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            this, permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun getString(context: Context, @androidx.annotation.StringRes resId: Int): String = context.getString(resId)

    fun copyToClipboard(context: Context, messageId: Int, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("", text)
        clipboard.setPrimaryClip(clip)
        // Shows the toast only on API 32 and below; from API 33 the system shows its own clipboard
        // confirmation.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show()
        }
    }

    @JvmStatic
    fun createNotificationIcon(context: Context): Bitmap {
        // The !! turns a missing drawable resource into a NullPointerException.
        val d = ContextCompat.getDrawable(context, R.drawable.ic_notification_user_circle)?.mutate()!!
        // The bitmap takes the drawable's intrinsic size, so a 24dp icon at density 3 gives a
        // 72×72 pixel bitmap.
        val bitmap = Bitmap.createBitmap(d.intrinsicWidth, d.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Without these bounds the drawable keeps its default empty bounds and draws nothing onto
        // the bitmap.
        d.setBounds(0, 0, canvas.width, canvas.height)
        d.draw(canvas)
        return bitmap
    }

    @JvmStatic
    fun getScreenSize(context: Context): Size {
        val displayMetrics = DisplayMetrics()
        // getMetrics fills displayMetrics in place; with no Activity found the fields stay 0, so
        // the result is Size(0, 0).
        findActivity(context)?.windowManager
            ?.defaultDisplay
            ?.getMetrics(displayMetrics)
        return Size(displayMetrics.widthPixels, displayMetrics.heightPixels)
    }

    /**
     * The cast fails if getSystemService returns null.
     */
    @JvmStatic
    fun getNotificationManager(context: Context) = context.getSystemService(
        Context.NOTIFICATION_SERVICE
    ) as NotificationManager
}

/** [ContextUtils.copyToClipboard] as the screens call it. */
fun Context.copyToClipboard(messageId: Int, text: String) = ContextUtils.copyToClipboard(this, messageId, text)
