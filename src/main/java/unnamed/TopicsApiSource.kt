/*
 * Fetches topics through the platform TopicsManager, turning each request into a platform
 * GetTopicsRequest with its own buildRequest.
 */
package unnamed

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.TopicsManager
import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("NewApi", "ClassVerificationFailure")
internal class TopicsApiSource(
    context: Context,
) : TopicsRepository(TopicsManager.get(context)) {

    override fun toTopicsRequest(request: TopicsRequest): GetTopicsRequest =
        request.buildRequest()
}
