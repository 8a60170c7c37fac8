/*
 * Stores the held value under locationIpWhoKey when it is a String, otherwise a JSON encoding of a
 * default Location.
 */
package unnamed

import com.sollebex.lib.core.config.domain.entities.other.Location
import kotlinx.serialization.json.Json
import java.io.Serializable
import kotlin.reflect.typeOf

internal class SetLocationIpWhoLambda(val value: Serializable) {
    suspend operator fun invoke(it: EditablePreferences) {
        it[LocationPreferenceKeys.locationIpWhoKey] =
            (value as? String) ?: Json.default.encode(
                serializerOf(Json.default.module, typeOf<Location>()),
                Location()
            )
    }
}
