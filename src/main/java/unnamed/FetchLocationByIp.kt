/*
 * Looks up a location by IP by opening an HTTP connection to the given URL, decoding the JSON body
 * into JsonLocationApiIpInfo and mapping its ip, country and region into a Location. Any decoding
 * or I/O failure is logged and becomes a null result.
 */
package unnamed

import com.sollebex.lib.core.config.data.entities.JsonLocationApiIpInfo
import com.sollebex.lib.core.config.domain.entities.other.Location
import java.io.BufferedInputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.decodeFromStream

class FetchLocationByIp(
    val repository: LocationRepositoryImpl,
    val url: URL,
    val callback: LocationCallback
) {

    suspend fun invokeSuspend(): Location? {
        val logger = repository.logger
        logger.logDebug("LocationRepositoryImpl", "Location request by IP: $url")
        return with(url.openConnection() as HttpURLConnection) {
            val jsonLocation: JsonLocationApiIpInfo? = try {
                val stream = BufferedInputStream(inputStream)
                JsonConfig2.json.decodeFromStream<JsonLocationApiIpInfo?>(stream)
            } catch (e: SerializationException) {
                logger.logFailure("LocationRepositoryImpl", AppError.LocationError)
                return null
            } catch (e: Exception) {
                logger.logFailure("LocationRepositoryImpl", AppError.LocationError)
                logger.logException(e, "LocationRepositoryImpl", null)
                return null
            } finally {
                // Runs on success and on both failure paths, so the connection is released before
                // either early return.
                disconnect()
            }
            // A JSON null body yields a null Location, not an error.
            jsonLocation?.run {
                Location(ip, country, region)
            }
        }
    }

}
