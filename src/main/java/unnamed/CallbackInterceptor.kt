package unnamed

import okhttp3.Response
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.Interceptor

/**
 * The network-state step of the API client (ApiClientFactory.createNetworkStateInterceptor): each
 * call that gets an answer marks the server reachable, each call that fails with an I/O error marks
 * it unreachable; the error itself goes on to the caller unchanged.
 */
class CallbackInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            chain.proceed(chain.request()).also { reachable.value = true }
        } catch (e: IOException) {
            reachable.value = false
            throw e
        }
    }

    companion object {
        private val reachable = MutableStateFlow(true)

        /** Whether the last API call reached the server. */
        val serverReachable: StateFlow<Boolean> = reachable.asStateFlow()
    }
}
