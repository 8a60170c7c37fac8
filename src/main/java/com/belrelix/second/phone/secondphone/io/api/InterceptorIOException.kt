/*
 * OkHttp interceptor that reports network failures without changing them: any IOException from the
 * rest of the chain is tracked with the current network type, then rethrown so callers still see
 * it.
 */
package com.belrelix.second.phone.secondphone.io.api

import android.content.Context
import com.belrelix.second.phone.secondphone.PhoneApp
import com.belrelix.second.phone.secondphone.analytics.AnalyticsWrapper
import com.belrelix.second.phone.secondphone.util.getNetworkType
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

internal class InterceptorIOException(private val context: Context) : Interceptor {

    /**
     * Resolved on first failure; the context must be PhoneApp.
     */
    private val analytics: AnalyticsWrapper by lazy {
        (context as PhoneApp).trackerAnalytics
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            chain.proceed(chain.request())
        } catch (e: IOException) {
            analytics.trackErrorWithParam("alert_noconnection", getNetworkType(context))
            throw e
        }
    }
}
