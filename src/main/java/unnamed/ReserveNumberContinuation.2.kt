package unnamed

import com.belrelix.second.phone.core.api.model.request.ReserveNumberRequest
import com.belrelix.second.phone.core.api.model.response.ReserveNumberResponse

internal suspend fun RemoteApiManagerImpl.reserveNumber(
    token: String,
    country: String,
    purchased: Boolean,
    provider: Int
): ReserveNumberResponse {
    // Country, purchased flag and provider go in the body, while the token is passed as its own
    // argument.
    val request = ReserveNumberRequest(
        country = country,
        purchased = purchased,
        provider = provider
    )
    return getMainServiceApi().reserveNumber(
        token = token,
        request = request
    )
}
