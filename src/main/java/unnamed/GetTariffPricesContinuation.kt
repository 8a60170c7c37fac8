/*
 * Forwards the token and country to the main service API and returns its list of tariff prices.
 */
package unnamed

import com.belrelix.second.phone.core.api.model.response.TariffPriceResponse

internal suspend fun RemoteApiManagerImpl.getTariffPrices(token: String, country: String): List<TariffPriceResponse> {
    return getMainServiceApi().getTariffPrices(
        token = token,
        country = country,
    )
}
