/*
 * Builds GetTopicsRequest objects from a uz2. buildRequest copies both the SDK name a and the
 * record-observation flag b, while buildBasicRequest sets only the SDK name and leaves recording
 * at the builder's default.
 */
package unnamed

import android.adservices.topics.GetTopicsRequest
import android.annotation.SuppressLint

@SuppressLint("ClassVerificationFailure")
object TopicsRequestFactory {

    @JvmStatic
    fun buildRequest(
        request: uz2
    ): GetTopicsRequest {
        return GetTopicsRequest.Builder()
            .setAdsSdkName(request.a)
            .setShouldRecordObservation(request.b)
            .build()
    }

    @JvmStatic
    fun buildBasicRequest(
        request: uz2
    ): GetTopicsRequest {
        return GetTopicsRequest.Builder()
            .setAdsSdkName(request.a)
            .build()
    }
}
