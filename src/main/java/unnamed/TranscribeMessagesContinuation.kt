/*
 * Sends a transcription request for one message to the main service API and returns its success
 * response.
 */
package unnamed

import com.belrelix.second.phone.core.api.model.request.TranscribeMessagesRequest
import com.belrelix.second.phone.core.api.model.response.SuccessResponse

internal suspend fun RemoteApiManagerImpl.transcribeMessages(
    token: String,
    messageId: String
): SuccessResponse {
    // The token argument goes into the request's number field.
    val request = TranscribeMessagesRequest(
        number = token,
        messageId = messageId
    )
    return getMainServiceApi().transcribeMessages(request)
}
