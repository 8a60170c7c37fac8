/*
 * Adapts the platform Topics API to TopicsClient's suspending getTopics. The request is converted
 * to a GetTopicsRequest, and the callback call is suspended on until its receiver reports. The
 * response is then converted to a TopicsResult. Both conversions are open so a subclass can
 * replace them.
 */
package unnamed

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import android.annotation.SuppressLint
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

@SuppressLint("NewApi")
open class TopicsRepository(
    private val topicsManager: TopicsManager
) : TopicsClient(14) {

    override suspend fun getTopics(request: TopicsRequest): TopicsResult {
        val platformRequest = convertRequest(request)
        // asOutcomeReceiver resumes the coroutine with the response, or with the reported error
        // thrown here.
        val response = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
            topicsManager.getTopics(
                platformRequest,
                SyncExecutor(),
                continuation.asOutcomeReceiver()
            )
        }
        return convertResponse(response)
    }

    open fun convertRequest(request: TopicsRequest): GetTopicsRequest {
        return request.toPlatformRequest()
    }

    open fun convertResponse(response: GetTopicsResponse): TopicsResult {
        return response.toTopicsResult()
    }

}
