/*
 * Releases a number by its ID: the ID goes into a request body, while the token is passed
 * separately to the main service API.
 */
package unnamed

import com.belrelix.second.phone.core.api.model.request.ReleaseNumberRequest
import com.belrelix.second.phone.core.api.model.response.EmptyResponse

internal suspend fun RemoteApiManagerImpl.releaseNumber(
    token: String,
    id: Int
): EmptyResponse {
    val request = ReleaseNumberRequest(
        id = id
    )
    return getMainServiceApi().releaseNumber(
        token = token,
        request = request
    )
}
