package unnamed

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.UUID

/**
 * Keeps the installation id of this app: [load] reads it from the preferences (creating it on
 * first run, or anew when asked), [sync] hands it to the crash reports and the attribution SDK.
 */
class UuidUtils(private val context: Context) {

    private val prefs by lazy { context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) }

    @Volatile
    var uuid: String? = null
        private set

    @Volatile
    private var synced = false

    fun load(renew: Boolean): String {
        val stored = prefs.getString(KEY_UUID, null)
        val value = if (stored == null || renew) {
            UUID.randomUUID().toString().also {
                prefs.edit().putString(KEY_UUID, it).apply()
                synced = false
            }
        } else {
            stored
        }
        uuid = value
        return value
    }

    fun sync(force: Boolean) {
        if (synced && !force) return
        val value = uuid ?: load(false)
        FirebaseCrashlytics.getInstance().setUserId(value)
        AppsFlyerLib.getInstance().setCustomerUserId(value)
        synced = true
    }

    private companion object {
        const val PREFS_NAME = "uuid_prefs"
        const val KEY_UUID = "uuid"
    }
}
