/*
 * Stamps every outgoing request with a User-Agent string that is assembled once at construction
 * from the version, application id, SDK level and push environment.
 */
package unnamed

import android.os.Build
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

internal class UserAgentInterceptor(
    private val versionName: String,
    applicationId: String,
    pushEnvironment: String
) : Interceptor {
    /**
     * For versionName "3.12.5-beta" the value ends "/3.12 (appId; build:3.12.5-beta; Android 34;
     * env:prod;)".
     */
    private val userAgent: String = buildString {
        append("SecondPhoneFree/")
        append(shortVersion())
        append(" (")
        append(applicationId)
        append("; ")
        append("build:$versionName")
        append("; ")
        append("Android ${Build.VERSION.SDK_INT}")
        append("; ")
        append("env:$pushEnvironment")
        append(";)")
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        builder.header("User-Agent", userAgent)
        return chain.proceed(builder.build())
    }

    /**
     * Letters are stripped before splitting on dots, so "3.12.5-beta" gives "3.12.5-" and then
     * "3.12". A version with no dot makes versions[1] throw during construction.
     */
    private fun shortVersion(): String {
        val lettersRemoved = buildString {
            versionName.forEach {
                if (!it.isLetter()) append(it)
            }
        }
        val versions = lettersRemoved.split('.')
        return versions[0] + '.' + versions[1]
    }

    companion object
}
