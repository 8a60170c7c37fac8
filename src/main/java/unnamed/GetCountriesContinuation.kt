/*
 * Requests country data from the main service API for one country, sending the token inside the
 * request body.
 */
package unnamed

import com.belrelix.second.phone.core.api.model.request.CountriesRequest
import com.belrelix.second.phone.core.api.model.response.CountryResponse

internal suspend fun RemoteApiManagerImpl.getCountries(country: String, token: String): List<CountryResponse> {
    // The request holds a list, so the single country becomes a one-element list.
    val request = CountriesRequest(
        countries = listOf(country),
        token = token
    )
    return getMainServiceApi().getCountries(
        request = request,
    )
}
