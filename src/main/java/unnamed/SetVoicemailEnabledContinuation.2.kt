package unnamed

import com.belrelix.second.phone.core.api.model.request.VoicemailEnabledRequest
import com.belrelix.second.phone.core.api.model.response.EmptyResponse

internal suspend fun RemoteApiManagerImpl.setVoicemailEnabled(
    token: String,
    request: VoicemailEnabledRequest
): EmptyResponse {
    // The token is passed as the endpoint's number argument.
    return getMainServiceApi().updateVoicemailEnabled(
        number = token,
        request = request,
    )
}
