package unnamed

import java.io.IOException

class AcceptLanguageInterceptor(
    languageProvider: LanguageProvider
) : HttpRequestInterceptor {

    /**
     * Built once at construction, so later language changes are not seen. For example, "en" gives
     * "en;q=1.0".
     */
    val header = "${languageProvider.language()};q=1.0"

    @Throws(IOException::class)
    override fun intercept(chain: HttpRequestInterceptor.Chain): HttpResponse {
        val newRequest = chain.request().newBuilder()
        newRequest.header("Accept-Language", header)
        return chain.proceed(HttpRequest(newRequest))
    }

    companion object
}
