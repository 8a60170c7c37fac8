/*
 * Builds the OkHttp interceptor chain for the API client from constructor-supplied settings: token
 * attachment, app info, request signing, language, a callback interceptor and optional body
 * logging. createInterceptors calls each factory method once, so every call returns new
 * interceptor instances. Log lines go through the companion's logInfo into Timber.
 */
package unnamed

import android.content.Context
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

class ApiClientFactory(
    val context: Context,
    val tokenStorage: TokenStorage,
    val languageProvider: Keyed,
    val rootUrlLegacy: String,
    val authUrl: String,
    val rootUrl: String,
    val versionName: String,
    val applicationId: String,
    val pushEnvironment: String,
    val enableLogging: Boolean,
    val signaturePublicKey: String,
    val signatureSecretKey: String
) {

    /**
     * List order is the order the interceptors run in when the list is added to an OkHttp client
     * as given. Because logging is appended last, it records the request after the other
     * interceptors have changed it.
     */
    fun createInterceptors(): List<Interceptor> {
        return buildList {
            add(createAuthInterceptor())
            add(createAppInfoInterceptor())
            add(createSignatureInterceptor())
            add(createLanguageInterceptor())
            add(createNetworkStateInterceptor())
            addAll(createLoggingInterceptors())
        }
    }

    fun createLanguageInterceptor(): Interceptor =
        AcceptLanguageInterceptor(languageProvider)

    /**
     * With logging on, the list holds one interceptor at BODY level, which logs headers and
     * bodies; with logging off, nothing is added.
     */
    fun createLoggingInterceptors(): List<Interceptor> =
        if (enableLogging) {
            listOf(
                HttpLoggingInterceptor(
                    HttpLoggingInterceptor.Logger { logInfo(it) }
                ).apply { level = HttpLoggingInterceptor.Level.BODY }
            )
        } else {
            emptyList()
        }

    fun createNetworkStateInterceptor(): Interceptor =
        CallbackInterceptor()

    fun createSignatureInterceptor(): Interceptor =
        SignatureInterceptor(signaturePublicKey, signatureSecretKey)

    /**
     * The token interceptor is given all three base URLs: the legacy, auth and current roots.
     */
    fun createAuthInterceptor(): Interceptor =
        TokenInterceptor(
            tokenStorage = tokenStorage,
            urls = listOf(rootUrlLegacy, authUrl, rootUrl)
        )

    fun createAppInfoInterceptor(): Interceptor =
        UserAgentInterceptor(
            versionName = versionName,
            applicationId = applicationId,
            pushEnvironment = pushEnvironment
        )

    companion object {
        @JvmStatic
        fun logInfo(message: String) {
            Timber.tag("HttpLogging")
            Timber.d(message)
        }
    }
}
