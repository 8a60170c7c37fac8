/*
 * Declares the back end's remaining HTTP routes as suspend functions. Retrofit builds the
 * implementation from the annotations: the verb and path name the route, @Path arguments fill its
 * placeholders, @Query arguments join the query string, and @Body objects are serialized as the
 * request body. Inheriting the six feature interfaces lets one generated proxy serve every route.
 * Paths have no leading slash, so they resolve under the base URL's path. No state is kept between
 * calls, and a failed call surfaces as an exception thrown from the suspend function rather than
 * as a returned value.
 */
package unnamed

import com.belrelix.second.phone.core.api.model.request.AppIntegrityCheckRequest
import com.belrelix.second.phone.core.api.model.request.BlockContactRequest
import com.belrelix.second.phone.core.api.model.request.BuyNumberRequest
import com.belrelix.second.phone.core.api.model.request.CountriesRequest
import com.belrelix.second.phone.core.api.model.request.IdsRequest
import com.belrelix.second.phone.core.api.model.request.RecaptchaCheckRequest
import com.belrelix.second.phone.core.api.model.request.ReleaseNumberRequest
import com.belrelix.second.phone.core.api.model.request.ReserveNumberRequest
import com.belrelix.second.phone.core.api.model.request.SendCodeToNumberRequest
import com.belrelix.second.phone.core.api.model.request.SendMessageRequest
import com.belrelix.second.phone.core.api.model.request.TranscribeMessagesRequest
import com.belrelix.second.phone.core.api.model.request.UpdateBusinessHoursRequest
import com.belrelix.second.phone.core.api.model.request.UserPurchasesRequest
import com.belrelix.second.phone.core.api.model.request.VerificationCodeRequest
import com.belrelix.second.phone.core.api.model.request.VerifyNumberRequest
import com.belrelix.second.phone.core.api.model.response.ConversationSettingsResponse
import com.belrelix.second.phone.core.api.model.response.CountryResponse
import com.belrelix.second.phone.core.api.model.response.CountryStateResponse
import com.belrelix.second.phone.core.api.model.response.CreditPlansResponse
import com.belrelix.second.phone.core.api.model.response.EmptyResponse
import com.belrelix.second.phone.core.api.model.response.MessageResponse
import com.belrelix.second.phone.core.api.model.response.MessagesResponse
import com.belrelix.second.phone.core.api.model.response.NumberResponse
import com.belrelix.second.phone.core.api.model.response.ProfileResponse
import com.belrelix.second.phone.core.api.model.response.ReserveNumberResponse
import com.belrelix.second.phone.core.api.model.response.SettingsResponse
import com.belrelix.second.phone.core.api.model.response.SuccessResponse
import com.belrelix.second.phone.core.api.model.response.TariffPriceResponse
import com.belrelix.second.phone.core.api.model.response.VerifyNumberResponse
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * The main API of the back end, relative to its root (…/api/v4/): the routes of the user,
 * telephony, call recording, greeting, contacts and in-app interfaces, and the rest that
 * RemoteApiManagerImpl calls.
 */
internal interface MainServiceApi : UserApi, TelephonyApi, CallRecordingApi, GreetingApi, ContactsApi, InAppApi {

    /**
     * The reCAPTCHA check and the integrity check below both post a request object and read the
     * verdict from a SuccessResponse.
     */
    @POST("users/recaptcha")
    suspend fun checkRecaptcha(@Body request: RecaptchaCheckRequest): SuccessResponse

    @POST("users/integrity")
    suspend fun checkAppIntegrity(@Body request: AppIntegrityCheckRequest): SuccessResponse

    /**
     * Takes no arguments, so the request is a bare GET of settings.
     */
    @GET("settings")
    suspend fun getSettings(): SettingsResponse

    /**
     * Do-not-disturb and business hours are fields of the profile, so they go to users/me.
     */
    @PUT("users/me")
    suspend fun updateBusinessHours(@Body request: UpdateBusinessHoursRequest): EmptyResponse

    @PUT("users/me")
    suspend fun setProfileEnabled(@Query("enabled") enabled: Boolean): ProfileResponse

    /**
     * A null area or type leaves its query parameter out.
     */
    @GET("phones")
    suspend fun searchNumbers(
        @Query("country") country: String,
        @Query("area") area: String?,
        @Query("type") type: String?,
    ): List<NumberResponse>

    /**
     * The ISO code fills the path segment, so US requests countries/US/states.
     */
    @GET("countries/{iso}/states")
    suspend fun getCountryStates(@Path("iso") countryIso: String): List<CountryStateResponse>

    /**
     * The country list is read with a POST whose body is the CountriesRequest.
     */
    @POST("countries")
    suspend fun getCountries(@Body request: CountriesRequest): List<CountryResponse>

    @GET("countries/iso")
    suspend fun getTariffCountryTypes(@Query("type") type: String): List<String>

    /**
     * The Kotlin names differ from the query keys: typeFrom is sent as country_from and typeTo as
     * country_to.
     */
    @GET("prices")
    suspend fun getTariffPrices(
        @Query("country_from") typeFrom: String,
        @Query("country_to") typeTo: String,
    ): List<TariffPriceResponse>

    /**
     * All three parameters are non-null, so each request carries type, provider and country.
     */
    @GET("tariff_plans")
    suspend fun getCreditPlans(
        @Query("type") type: Int,
        @Query("provider") provider: Int,
        @Query("country") country: String,
    ): List<CreditPlansResponse>

    @POST("phones/buy")
    suspend fun buyNumber(@Body request: BuyNumberRequest): NumberResponse

    /**
     * Has neither a body parameter nor any path or query values; the route alone makes the
     * request.
     */
    @POST("phones/free")
    suspend fun getFreeNumber(): EmptyResponse

    @POST("users/receipt")
    suspend fun purchaseNumbers(@Body request: UserPurchasesRequest): List<String>

    /**
     * The number fills the path, and the same path is the one releaseNumber deletes.
     */
    @POST("phones/reserve/{number}")
    suspend fun reserveNumber(
        @Path("number") number: String,
        @Body request: ReserveNumberRequest,
    ): ReserveNumberResponse

    @HTTP(method = "DELETE", path = "phones/reserve/{number}", hasBody = true)
    suspend fun releaseNumber(
        @Path("number") number: String,
        @Body request: ReleaseNumberRequest,
    ): EmptyResponse

    @POST("phones/verification")
    suspend fun sendCodeToNumber(@Body request: SendCodeToNumberRequest): EmptyResponse

    /**
     * Returns the verdict on the code as a SuccessResponse, while sendCodeToNumber returns an
     * EmptyResponse.
     */
    @POST("phones/verification/check")
    suspend fun checkCode(@Body request: VerificationCodeRequest): SuccessResponse

    @POST("addresses")
    suspend fun verifyNumber(@Body request: VerifyNumberRequest): VerifyNumberResponse

    /**
     * userNumber fills the {number} segment; the contact to block goes in the body.
     */
    @POST("phones/{number}/block")
    suspend fun blockContact(
        @Path("number") userNumber: String,
        @Body request: BlockContactRequest,
    ): SuccessResponse

    @GET("messages")
    suspend fun getMessages(@Query("timestamp") timestamp: Long): MessagesResponse

    /**
     * A null optInGroup leaves the query parameter out.
     */
    @POST("messages")
    suspend fun sendMessage(
        @Query("opt_in_group") optInGroup: String?,
        @Body request: SendMessageRequest,
    ): MessageResponse

    @HTTP(method = "DELETE", path = "messages", hasBody = true)
    suspend fun deleteMessages(@Body request: IdsRequest): EmptyResponse

    @POST("messages/read")
    suspend fun markMessagesAsRead(@Body request: IdsRequest): EmptyResponse

    @POST("messages/transcribe")
    suspend fun transcribeMessages(@Body request: TranscribeMessagesRequest): SuccessResponse

    @GET("messages/{id}/media/{uuid}/content")
    @Streaming
    suspend fun downloadMessageAttachment(
        @Path("id") messageId: Long,
        @Path("uuid") attachmentId: String,
    ): ResponseBody

    /**
     * Both numbers are required query values, and the settings returned are those of that pair of
     * numbers.
     */
    @GET("conversations")
    suspend fun getConversationSettings(
        @Query("user_number") userNumber: String,
        @Query("contact_number") contactNumber: String,
    ): ConversationSettingsResponse
}
