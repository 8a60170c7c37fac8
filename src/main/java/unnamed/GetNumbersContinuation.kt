/*
 * Adds suspending number searches: one repository wrapper that passes two nulls, and one
 * API-manager call that sends the token, area code and query to the main service.
 */
package unnamed

import com.belrelix.second.phone.core.api.model.response.NumberResponse

internal suspend fun SelectNumberRepositoryImpl.getNumbersContinuation() = getNumbers(null, null)

/**
 * All three strings go unchanged to searchNumbers on the main service API, and the resulting list
 * is returned as is.
 */
internal suspend fun RemoteApiManagerImpl.getNumbers(
    token: String,
    areaCode: String,
    query: String
): List<NumberResponse> {
    return getMainServiceApi().searchNumbers(
        token = token,
        areaCode = areaCode,
        query = query,
    )
}
