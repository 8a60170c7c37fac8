/*
 * Adapts the Android TopicsManager, obtained from the context, to TopicsRepository. Request params
 * become a GetTopicsRequest, and platform responses become GetTopicsResponse2 models.
 */
package unnamed

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import android.annotation.SuppressLint
import android.content.Context

/**
 * NewApi lint is suppressed, so create this class only where TopicsManager is available.
 */
@SuppressLint("NewApi", "ClassVerificationFailure")
internal class TopicsManagerWrapper(
    context: Context,
) : TopicsRepository(
    TopicsManager.get(context)
) {

    override fun TopicsRequestParams.toTopicsRequest(): GetTopicsRequest = TopicsRequestFactory.buildRequest(this)

    override fun GetTopicsResponse.toTopicsResult(): GetTopicsResponse2 = this.toResponseModel()

}
