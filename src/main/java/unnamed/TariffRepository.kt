/*
 * Calls the phone API for tariff countries, tariff prices and number purchases. Each response is
 * decoded with the injected Json through parseResponse and returned as a Result, with response
 * enums mapped to domain enums.
 */
package unnamed

import com.belrelix.second.phone.core.api.model.request.PurchaseRequest
import com.belrelix.second.phone.core.api.model.request.TariffCountryTypeRequest
import com.belrelix.second.phone.core.api.model.response.TariffPriceResponse
import com.belrelix.second.phone.core.api.model.response.TariffPriceResponse.TariffDirectionResponse
import com.belrelix.second.phone.core.api.model.response.TariffPriceResponse.TariffTypeResponse
import kotlinx.serialization.json.Json

class TariffRepository(
    private val dispatcher: Json,
    private val api: PhoneApi
) : SyncRepository {

    /**
     * True requests SUPPORTED country types and false requests ALL, and the parsed list is
     * returned as it is.
     */
    override suspend fun refresh(supportedOnly: Boolean): Result<List<String>> {
        val type = if (supportedOnly) TariffCountryTypeRequest.SUPPORTED
                        else TariffCountryTypeRequest.ALL
        return api.getTariffCountryTypes(type)
            .parseResponse(dispatcher)
    }

    /**
     * map runs only on success, so a failure passes through unchanged. Each item becomes a
     * TariffPrice with the same countries and credits.
     */
    override suspend fun register(fromCountry: String, toCountry: String): Result<List<TariffPrice>> =
        api.getTariffPrices(fromCountry, toCountry)
            .parseResponse(dispatcher)
            .map { list->
                list.map {
                    TariffPrice(
                        fromCountry = it.fromCountry,
                        toCountry = it.toCountry,
                        credits = it.credits,
                        direction = when (it.direction) {
                            TariffDirectionResponse.INCOMING -> TariffDirection.INCOMING
                            TariffDirectionResponse.OUTGOING -> TariffDirection.OUTGOING
                            TariffDirectionResponse.BOTH -> TariffDirection.BOTH
                        },
                        type = when (it.type) {
                            TariffTypeResponse.CALL -> TariffType.CALL
                            TariffTypeResponse.SMS -> TariffType.SMS
                            TariffTypeResponse.MMS -> TariffType.MMS
                        }
                    )
                }
            }

    /**
     * Each purchase maps field for field to a PurchaseRequest, with signatureData sent as
     * signedData. The parsed body is then replaced with Unit.
     */
    override suspend fun upload(purchases: List<PurchaseList>): Result<Unit> =
        api.purchaseNumbers(purchases.map {
            PurchaseRequest(
                packageName = it.packageName,
                productId = it.productId,
                purchaseToken = it.purchaseToken,
                signedData = it.signatureData,
                signature = it.signature
            )
        })
            .parseResponse(dispatcher)
            .map { }
}
