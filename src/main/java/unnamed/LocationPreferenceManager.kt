/*
 * Persists location data into the app's DataStore preferences. Three setters store a Location as
 * JSON text, and two store plain strings. initLocationPreferences calls all five with null to
 * reset them. Each setter catches its own exceptions and reports them through the given Logger as
 * a write failure instead of rethrowing.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.edit
import com.sollebex.lib.banner.utils.Logger
import com.sollebex.lib.core.config.domain.entities.other.Location
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object LocationPreferenceManager {
    /**
     * Resets every stored location value: location fields get the JSON of an empty Location, and name
     * and code get null.
     */
    suspend fun initLocationPreferences(logger: Logger, context: Context) {
        // Each save handles its own exceptions, so one failed write does not stop the later ones
        // in this sequence.
        try {
            saveLastLocation(null, context, logger)
            saveCurrentLocation(null, context, logger)
            saveLocation(null, context, logger)
            saveLocationCode(null, context, logger)
            saveLocationName(null, context, logger)
        } catch (e: Exception) {
            logger.logFailure("LocationPreferenceManager", AppError.LocalDeleteError)
            logger.logException(e, "LocationPreferenceManager", null)
        }
    }

    suspend fun saveLocation(location: Location?, context: Context, logger: Logger) {
        try {
            // Null is replaced by a default Location, so a JSON value is written even when
            // clearing. If encoding fails, runCatching keeps the failure and the stored value
            // becomes an empty string instead of aborting the edit.
            val jsonValue = runCatching { Json.encodeToString(location ?: Location()) }
            // edit applies the change as one atomic transaction and suspends until it is
            // persisted. A failure there lands in the catch below.
            context.dataStore.edit {
                it.locationIp = jsonValue.getOrDefault("")
            }
        } catch (e: Exception) {
            logger.logFailure("LocationPreferenceManager", AppError.LocalWriteError)
            logger.logException(e, "LocationPreferenceManager", null)
        }
    }

    suspend fun saveLastLocation(location: Location?, context: Context, logger: Logger) {
        try {
            val jsonValue = runCatching { Json.encodeToString(location ?: Location()) }
            context.dataStore.edit {
                it.locationIp = jsonValue.getOrDefault("")
            }
        } catch (e: Exception) {
            logger.logFailure("LocationPreferenceManager", AppError.LocalWriteError)
            logger.logException(e, "LocationPreferenceManager", null)
        }
    }

    suspend fun saveCurrentLocation(location: Location?, context: Context, logger: Logger) {
        try {
            val jsonValue = runCatching { Json.encodeToString(location ?: Location()) }
            context.dataStore.edit {
                it.locationIpWho = jsonValue.getOrDefault("")
            }
        } catch (e: Exception) {
            logger.logFailure("LocationPreferenceManager", AppError.LocalWriteError)
            logger.logException(e, "LocationPreferenceManager", null)
        }
    }

    suspend fun saveLocationName(locationName: String?, context: Context, logger: Logger) {
        try {
            context.dataStore.edit {
                // Unlike the Location setters, null is stored as given rather than replaced by a
                // default, so clearing passes null straight to locationNameReg.
                it.locationNameReg = locationName
            }
        } catch (e: Exception) {
            logger.logFailure("LocationPreferenceManager", AppError.LocalWriteError)
            logger.logException(e, "LocationPreferenceManager", null)
        }
    }

    suspend fun saveLocationCode(locationCode: String?, context: Context, logger: Logger) {
        try {
            context.dataStore.edit {
                it.locationCodeSim = locationCode
            }
        } catch (e: Exception) {
            logger.logFailure("LocationPreferenceManager", AppError.LocalWriteError)
            logger.logException(e, "LocationPreferenceManager", null)
        }
    }
}
