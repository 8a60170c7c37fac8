/*
 * Suspend body that looks up a location from an HTTP endpoint, first logging the request URL
 * through the repository's logger. It opens the connection, decodes the response stream as
 * JsonLocationApiIosApp and maps its query, country code and region name into a Location. Because
 * it has no suspension points, create only builds a fresh copy and invoke runs invokeSuspend on
 * that copy. Any failure while reading or decoding is logged and gives null.
 */
package unnamed

import com.sollebex.lib.core.config.data.entities.JsonLocationApiIosApp
import com.sollebex.lib.core.config.domain.entities.other.Location
import java.io.BufferedInputStream
import java.net.HttpURLConnection
import java.net.URL

@DebugMetadata(
    c = "com.sollebex.lib.core.config.data.repositories.LocationRepositoryImpl\$getLocationBasicMethod\$2",
    f = "LocationRepositoryImpl.kt",
    l = [],
    m = "invokeSuspend"
)
public class LocationFetchCoroutine(
    val repository: LocationRepositoryImpl,
    val url: URL,
    val params: LocationParams,
    completion: Continuation<Unit>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>?, Any?> {
    public override fun create(param1: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LocationFetchCoroutine(repository, url, params, completion as Continuation<Unit>?)
    }

    public override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>?): Any? {
        return (create(p1, p2!!) as LocationFetchCoroutine).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val logger = repository.logger
        logger.logDebug("LocationRepositoryImpl", "Location request by IP: " + url)
        val connection = this@LocationFetchCoroutine.url.openConnection() as HttpURLConnection

        val app = try {
            val stream = BufferedInputStream(connection.inputStream)
            val json = JsonFormats.json
            JsonStreams.decodeFromStream(
                json,
                Serializers.serializer(json.serializersModule, Reflection.typeOf(JsonLocationApiIosApp::class.java))
                    as DeserializationStrategy<JsonLocationApiIosApp>,
                stream
            )
        } catch (e: DecodingException) {
            // Decoding errors log only the failure event; any other exception also has the
            // exception itself logged.
            logger.logFailure("LocationRepositoryImpl", LogEvent.LocationError)
            return null
        } catch (e: Exception) {
            logger.logFailure("LocationRepositoryImpl", LogEvent.LocationError)
            logger.logError(e, "LocationRepositoryImpl", null)
            return null
        } finally {
            // Runs even when a catch branch returns, so the connection is released on every path.
            connection.disconnect()
        }

        return if (app != null) Location(app.query, app.countryCode, app.regionName) else null
    }
}
