/*
 * Fetches a location by IP as a coroutine body: it opens an HTTP connection to the given URL,
 * decodes the response stream as JsonLocationApiIpWho with JsonConfig2.converter and turns it into
 * a Location. Any decoding or other exception inside the try is logged and yields null, and the
 * connection is disconnected on every path through the try.
 */
package unnamed

import com.sollebex.lib.banner.utils.LoggerImpl
import com.sollebex.lib.core.config.data.entities.JsonLocationApiIpWho
import com.sollebex.lib.core.config.domain.entities.other.Location
import java.io.BufferedInputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlin.jvm.functions.Function2

internal class LocationFetchCoroutine2(
    private val repository: LocationRepository,
    private val url: URL,
    private val output: ScreenNames,
    completion: Continuation<*>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<*>?, Any?> {

    /**
     * create copies the captured repository, url and output into a fresh instance; invoke runs
     * that instance's body at once with a Unit result.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        return LocationFetchCoroutine2(repository, url, output, completion)
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as Continuation<*>?) as LocationFetchCoroutine2).invokeSuspend(
            Result.success(Unit)
        )
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val logger: LoggerImpl = repository.logger
        logger.d("LocationRepositoryImpl", "Location request by IP: $url")
        // Opened before the try, so an exception here is not caught or logged below.
        val connection = url.openConnection() as HttpURLConnection
        val response = try {
            val inputStream = BufferedInputStream(connection.inputStream)
            val json = JsonConfig2.converter
            decodeFromStream(
                json,
                serializer(json.serializersModule, TypeReflection.typeOf(JsonLocationApiIpWho::class.java)),
                inputStream
            )
        } catch (ex: DecodingException) {
            logger.b0("LocationRepositoryImpl", AppError.LocationError.error)
            return null
        } catch (th: Exception) {
            logger.b0("LocationRepositoryImpl", AppError.LocationError.error)
            logger.d0(th, "LocationRepositoryImpl", null)
            return null
        } finally {
            // Runs after a successful decode and after both catch branches return null.
            connection.disconnect()
        }
        val who = response as JsonLocationApiIpWho?
        return if (who != null) Location(who.a_4, who.e, who.f) else null
    }
}
