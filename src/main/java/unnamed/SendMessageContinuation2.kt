/*
 * Sends a prebuilt message request with the caller's token through the main service API and
 * returns the resulting message response.
 */
package unnamed

import com.belrelix.second.phone.core.api.model.request.SendMessageRequest
import com.belrelix.second.phone.core.api.model.response.MessageResponse

internal suspend fun RemoteApiManagerImpl.sendMessage(token: String, request: SendMessageRequest): MessageResponse {
    return getMainServiceApi().sendMessage(
        token = token,
        request = request
    )
}
