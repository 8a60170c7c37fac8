/*
 * Sets an Accept-Language header on every outgoing request, replacing any existing value, before
 * passing the request down the chain.
 */
package unnamed

import okhttp3.Response
import java.io.IOException
import okhttp3.Interceptor

class AcceptLanguageInterceptor(
    languageProvider: Keyed
) : Interceptor {

    /**
     * Built once in the constructor, so the provider's key is read only then; a later key is never
     * picked up.
     */
    val header = "${languageProvider.key()};q=1.0"

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain.request().newBuilder()
        newRequest.header("Accept-Language", header)
        return chain.proceed(newRequest.build())
    }

    companion object
}
