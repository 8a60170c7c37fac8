package unnamed

import com.belrelix.second.phone.core.api.model.request.BuyNumberRequest
import com.belrelix.second.phone.core.api.model.response.AddressResponse
import com.belrelix.second.phone.core.api.model.response.CountryResponse
import com.belrelix.second.phone.core.api.model.response.CountryStateResponse
import com.belrelix.second.phone.core.api.model.response.NumberResponse
import kotlinx.serialization.json.Json
import java.util.Locale

/** The back end's number purchase calls: the numbers on offer, and holding or letting go of one. */
interface SelectNumberRepository {
    /** The countries that have numbers on offer, named in the device's language. */
    suspend fun getCountries(): Result<List<CountryResponse>>

    /** The states (with their area codes) of a country. */
    suspend fun getStates(country: String): Result<List<CountryStateResponse>>

    /** The numbers of [code] (a country, or "XX" for any), in [area] when given; [is2fa] asks for verification numbers. */
    suspend fun getNumbers(code: String, area: String?, is2fa: Boolean): Result<List<VerificationNumber>>

    /** Holds [number] for the user until the purchase ends; the result is the number as held. */
    suspend fun reservePhoneNumber(number: VerificationNumber): Result<VerificationNumber>

    /** Lets a held number go. */
    suspend fun releasePhoneNumber(number: VerificationNumber): Result<Unit>

    /** Buys the held [number] under the user's tariff plan [tariffGroupId]; the result is the number as bought. */
    suspend fun buyNumber(number: VerificationNumber, tariffGroupId: Int): Result<NumberResponse>
}

internal class SelectNumberRepositoryImpl(
    private val phoneApi: PhoneApi,
    private val json: Json,
) : SelectNumberRepository {

    override suspend fun getCountries(): Result<List<CountryResponse>> = Locale.getDefault().let { locale ->
        phoneApi.getCountries(locale.language, locale.country).toResult(json)
    }

    override suspend fun getStates(country: String): Result<List<CountryStateResponse>> =
        phoneApi.getStates(country).toResult(json)

    override suspend fun getNumbers(code: String, area: String?, is2fa: Boolean): Result<List<VerificationNumber>> =
        phoneApi.searchNumbers(code, area, if (is2fa) TYPE_2FA else null).toResult(json)
            .map { numbers -> numbers.map { it.toVerificationNumber(is2fa) } }

    override suspend fun reservePhoneNumber(number: VerificationNumber): Result<VerificationNumber> =
        phoneApi.reserveNumber(number.phoneNumber, number.isoCountry, number.provider, false).toResult(json)
            .map { reserved -> number.copy(phoneNumber = reserved.phone ?: number.phoneNumber) }

    override suspend fun releasePhoneNumber(number: VerificationNumber): Result<Unit> =
        phoneApi.releaseNumberForProvider(number.phoneNumber, number.provider).toResult(json).map { }

    override suspend fun buyNumber(number: VerificationNumber, tariffGroupId: Int): Result<NumberResponse> =
        phoneApi.buyNumber(
            BuyNumberRequest(
                phoneNumber = number.phoneNumber,
                provider = number.provider,
                country = number.isoCountry,
                prefix = number.region.orEmpty(),
                tariffPlanId = tariffGroupId,
            )
        ).toResult(json)

    private fun NumberResponse.toVerificationNumber(is2fa: Boolean) = VerificationNumber(
        id = id,
        phoneNumber = number,
        isoCountry = country,
        countryName = country,
        region = prefix.ifEmpty { null },
        format = null,
        hasVoice = voice,
        hasSms = sms,
        hasMms = mms,
        hasVoiceMail = voiceMail,
        isFeatured = pool,
        is2fa = is2fa,
        isPrimary = isPrimary,
        services = capabilities,
        addressRequired = address != AddressResponse.NONE,
        provider = provider.code,
    )

    private companion object {
        const val TYPE_2FA = "2fa"
    }
}
