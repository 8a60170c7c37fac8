package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import java.lang.ref.SoftReference
import java.util.TreeMap

class BannerStatusStore(context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("PrecachedBannerStatus", Context.MODE_PRIVATE)

    /**
     * Rebuilt on each read and sorted by key; a stored value whose text is not "true" (any case)
     * reads as false.
     */
    val allStatuses: TreeMap<String, Boolean>
        get() = TreeMap(
            prefs.all
                .mapValues { it.value.toString().toBoolean() }
        )

    fun putStatus(bannerName: String, isEnabled: Boolean) {
        prefs.edit {
            putBoolean(bannerName, isEnabled)
        }
    }

    companion object {
        /** Guards the creation of the shared instance (SharedInstanceProvider). */
        val lock = Any()

        /**
         * Starts empty and may be cleared under memory pressure, so get() can return null.
         */
        var instanceRef = SoftReference<BannerStatusStore>(null)
    }
}

/** The precache worker and ConfigCoreImpl read the statuses in this form. */
fun BannerStatusStore.getAllStatuses(): TreeMap<String, Boolean> = allStatuses
