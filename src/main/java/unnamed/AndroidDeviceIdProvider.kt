/*
 * Returns the device's ANDROID_ID string from the system secure settings, read through the
 * context's content resolver; the result may be null.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

class AndroidDeviceIdProvider(val context: Context) : DeviceIdSource {
    @SuppressLint("HardwareIds")
    override fun getDeviceId(): String? = Settings.Secure.getString(
        context.contentResolver,
        Settings.Secure.ANDROID_ID
    )
}
