/*
 * Sends HTTPS requests through Cronet as suspend calls. send first checks the URL against the
 * allowed prefixes. It then builds a request with the method, headers and optional body and
 * suspends until CronetCallback resumes the continuation. Cancelling the coroutine cancels the
 * request. Failures are rethrown as NetworkException with a category.
 */
package unnamed

import android.net.Uri
import android.text.TextUtils
import org.chromium.net.CronetEngine
import org.chromium.net.UrlResponseInfo
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.CancellationException

class CronetHttpClient(
    val options: CronetOptions,
    val engine: CronetEngine,
    val executor: ExecutorService,
) {

    /**
     * Sends bytes as a POST with a protobuf content type and no other headers.
     */
    suspend fun postBytes(url: String, bytes: ByteArray?) = send(url, "POST", bytes, headerMapOf("Content-Type", "application/x-protobuffer"))

    suspend fun send(url: String, method: String, bytes: ByteArray?, headers: Map<String, String>): UrlResponseInfo = try {
        // Rejects before any request is built unless the URL is non-empty, https, has a host and
        // starts with an allowed prefix.
        if (Uri.parse(url).run {
                TextUtils.isEmpty(toString()) ||
                    scheme != "https" ||
                    TextUtils.isEmpty(host) ||
                    !options.allowedPrefixes.any { toString().startsWith(it) }
            }
        ) {
            throw NetworkException(ErrorDomain.NETWORK, Category.INVALID_URL)
        }
        suspendCancellableCoroutine { cont ->
            val builder = engine.newUrlRequestBuilder(url, CronetCallback(cont), executor).apply {
                setHttpMethod(method)
                for ((name, value) in headers) {
                    addHeader(name, value)
                }
                if (bytes != null) {
                    // The upload covers the whole array, from offset 0 to bytes.size. A null body
                    // sends no upload provider at all.
                    setUploadDataProvider(uploadDataProviderOf(0, bytes.size, bytes), executor)
                }
                // Tag the request's traffic with the calling thread's id
                setTrafficStatsTag(Thread.currentThread().id.toInt())
            }
            val request = builder.build().also {
                it.start()
            }
            // This handler is registered after start(), which links coroutine cancellation to
            // request.cancel().
            cont.invokeOnCancellation { request.cancel() }
        }
    } catch (e: NetworkException) {
        // This is rethrown unchanged so that an INVALID_URL error is not rewrapped as
        // UNEXPECTED_ERROR by the last catch.
        throw e
    } catch (e: RequestFailedException) {
        throw NetworkException(ErrorDomain.NETWORK, Category.REQUEST_FAILED, e.message)
    } catch (e: CancellationException) {
        // This must come before the generic catch. Otherwise coroutine cancellation would be
        // turned into a NetworkException instead of propagating.
        throw e
    } catch (e: Exception) {
        throw NetworkException(ErrorDomain.NETWORK, Category.UNEXPECTED_ERROR, e.message)
    }
}
