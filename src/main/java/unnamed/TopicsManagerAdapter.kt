/*
 * Wraps the platform TopicsManager, taken from the system services. Requests are converted through
 * TopicsRequestFactory and results through TopicsResponseFactory, so the base repository only sees
 * its own request and result types.
 */
package unnamed

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("NewApi", "ClassVerificationFailure")
class TopicsManagerAdapter(
    context: Context,
) : TopicsRepository(
    context.getSystemService(SystemServices.topicsManager()) as TopicsManager
) {
    override fun toTopicsRequest(request: GetTopicsRequest2): GetTopicsRequest {
        return TopicsRequestFactory.buildRequest(request)
    }

    override fun toTopicsResult(response: GetTopicsResponse): GetTopicsResponse2 {
        return TopicsResponseFactory.buildResult(response)
    }
}
