/*
 * Adds a Bearer authorization header to requests whose URL contains any listed fragment. Retrofit
 * methods marked NoAuth are exempt. A missing token throws TokenNotFoundException, and other
 * requests pass through unchanged.
 */
package unnamed

import okhttp3.Request
import okhttp3.Response
import retrofit2.Invocation
import java.io.IOException
import okhttp3.Interceptor
import kotlinx.coroutines.runBlocking

class TokenInterceptor(
    private val tokenStorage: TokenStorage,
    private val urls: List<String>,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // This is a plain substring test on the full URL. An empty urls list sends every request
        // without a token.
        return if (urls.any { originalRequest.url.toString().contains(it) }) {
            getToken(chain, originalRequest)
        } else {
            chain.proceed(originalRequest)
        }
    }

    private fun getToken(chain: Interceptor.Chain, originalRequest: Request): Response {
        val invocation = originalRequest.tag(Invocation::class.java)
        // API methods marked with NoAuth are sent without a token
        if (invocation?.method()?.getAnnotation(NoAuth::class.java) != null) {
            return chain.proceed(originalRequest)
        }
        // runBlocking holds the calling network thread until readToken returns.
        val tokenData = runBlocking { tokenStorage.readToken() }
            ?: throw TokenNotFoundException(originalRequest.url.toString())
        val builder = originalRequest.newBuilder()
        // header replaces any authorization header already set. A token of abc is sent as "Bearer
        // abc".
        builder.header("authorization", String.format("Bearer %s", tokenData.token))
        return chain.proceed(builder.build())
    }

    companion object
}
