package unnamed

import android.os.Build
import java.io.IOException

internal class UserAgentInterceptor(
    private val versionName: String,
    applicationId: String,
    pushEnvironment: String
) : gi3 {
    /**
     * For versionName "2.5.1" the value reads "SecondPhoneFree/2.5 (<applicationId>; build:2.5.1;
     * Android <sdk>; env:<pushEnvironment>;)".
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
    override fun intercept(chain: gi3.a): ke6 {
        val builder = chain.request().a()
        builder.b("User-Agent", userAgent)
        return chain.a(ic6(builder))
    }

    /**
     * Drops letters, then keeps the first two dot-separated parts, so "2.5.1beta" gives "2.5".
     * Without a dot, versions[1] throws.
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
