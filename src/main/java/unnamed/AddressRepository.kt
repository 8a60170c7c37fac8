package unnamed

import com.belrelix.second.phone.core.api.model.request.VerifyNumberRequest
import com.belrelix.second.phone.core.api.model.response.VerifyNumberResponse
import kotlinx.serialization.json.Json

/**
 * The address step of the number purchase: a number that needs an address is bought only after
 * the back end verified the owner's address; leaving the step lets the held number go.
 */
interface AddressRepository {
    /** Sends [address] for verification of the number it names. */
    suspend fun sendRequest(address: NumberAddress): Result<VerifyNumberResponse>

    /** Lets the number held for the purchase go. */
    suspend fun deleteItem(number: VerificationNumber): Result<Unit>
}

internal class AddressRepositoryImpl(
    private val phoneApi: PhoneApi,
    private val json: Json,
    private val selectNumberRepository: SelectNumberRepository,
) : AddressRepository {

    override suspend fun sendRequest(address: NumberAddress): Result<VerifyNumberResponse> =
        phoneApi.verifyAddress(
            VerifyNumberRequest(
                customerName = "${address.firstName} ${address.lastName}",
                street = address.street,
                city = address.city,
                region = address.region,
                postalCode = address.postalCode,
                countryIso = address.countryIso,
                phoneNumber = address.phoneNumber,
            )
        ).toResult(json)

    override suspend fun deleteItem(number: VerificationNumber): Result<Unit> =
        selectNumberRepository.releasePhoneNumber(number)
}
