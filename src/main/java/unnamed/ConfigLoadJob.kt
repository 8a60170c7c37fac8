/*
 * Downloads a JSON array of meta items over HTTP and wraps it in a JsonConfig. On an empty array,
 * any caught exception or a parse error, it logs through the repository's logger and returns null.
 * The connection is disconnected in finally on every path that opened it. Building the URL happens
 * outside the try block, so a malformed URL propagates to the caller.
 */
package unnamed

import com.sollebex.lib.banner.utils.LoggerImpl
import com.sollebex.lib.core.config.data.entities.JsonConfig
import com.sollebex.lib.core.config.data.entities.JsonMetaItem
import java.io.BufferedInputStream
import java.io.FileNotFoundException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream

class ConfigLoadJob(val url: String, val repository: ConfigRepositoryImpl) {
    suspend fun run(): JsonConfig? {
        val logger: LoggerImpl = repository.logger
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            val inputStream = BufferedInputStream(connection.inputStream)
            // For an empty array, the elvis branch logs EmptyConfigError and its trailing let
            // turns the result into null.
            return Json.decodeFromStream<List<JsonMetaItem>>(inputStream)
                .takeIf { it.isNotEmpty() }
                ?.let { JsonConfig().apply { addAll(it) } }
                ?: run { logger.logFailure("ConfigRepositoryImpl", AppError.EmptyConfigError) }
                .let { null }
        } catch (e: FileNotFoundException) {
            // HttpURLConnection throws this from inputStream for a missing resource such as a 404
            // response.
            logger.logException(e, "ConfigRepositoryImpl", "Config is not found: $e")
        } catch (cu: SerializationException) {
            logger.logException(cu, "ConfigRepositoryImpl", "Unable to parse config: $cu")
        } catch (e: Exception) {
            // An unknown host and a timeout are reported as NoInternetError. Every other exception
            // is logged with its stack and no message.
            when (e) {
                is UnknownHostException, is SocketTimeoutException -> logger.logFailure("ConfigRepositoryImpl", AppError.NoInternetError)

                else -> logger.logException(e, "ConfigRepositoryImpl", null)
            }
        } finally {
            connection.disconnect()
        }
        return null
    }

}
