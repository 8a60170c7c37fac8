package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import com.sollebex.lib.core.config.domain.entities.other.Location
import java.io.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Stores the IP location value in [LocationPreferenceKeys.IP_ADDRESS].
 *
 * Falls back to a default [Location] encoded as JSON when no value is available.
 */
class LocationIpSaveAction(private val ipAddress: Serializable) {

    /**
     * Any value that is not a String, not only a missing one, is replaced by the JSON of a default
     * Location.
     */
    suspend fun MutablePreferences.save() {
        set(
            LocationPreferenceKeys.IP_ADDRESS,
            ipAddress as? String
                ?: Json.encodeToString(Location()),
        )
    }
}
