/*
 * Declares the suspending remote calls of the phone service client, and each call wraps its
 * payload in ApiResult so that callers handle success and failure through one type. Requests are
 * typed request models or plain String, Long, Int and Boolean values. Responses are typed response
 * models, lists of them, or InputStreams for downloads. The last group repeats many earlier
 * operations under other names with identical parameter and result types, and since no member has
 * a body, an implementing class must supply both spellings.
 */
package unnamed

import com.belrelix.second.phone.core.api.model.request.AppIntegrityCheckRequest
import com.belrelix.second.phone.core.api.model.request.BuyNumberRequest
import com.belrelix.second.phone.core.api.model.request.CreateGreetingRequest
import com.belrelix.second.phone.core.api.model.request.DeleteContactsRequest
import com.belrelix.second.phone.core.api.model.request.DeleteGreetingRequest
import com.belrelix.second.phone.core.api.model.request.EditGreetingRequest
import com.belrelix.second.phone.core.api.model.request.LinkGreetingRequest
import com.belrelix.second.phone.core.api.model.request.PurchaseRequest
import com.belrelix.second.phone.core.api.model.request.RecaptchaCheckRequest
import com.belrelix.second.phone.core.api.model.request.SendContactsRequest
import com.belrelix.second.phone.core.api.model.request.SendMessageRequest
import com.belrelix.second.phone.core.api.model.request.TariffCountryTypeRequest
import com.belrelix.second.phone.core.api.model.request.UpdateBusinessHoursRequest
import com.belrelix.second.phone.core.api.model.request.UpdateProfileRequest
import com.belrelix.second.phone.core.api.model.request.VerifyNumberRequest
import com.belrelix.second.phone.core.api.model.request.VoicemailEnabledRequest
import com.belrelix.second.phone.core.api.model.response.CallAccessResponse
import com.belrelix.second.phone.core.api.model.response.CallRecordAccessResponse
import com.belrelix.second.phone.core.api.model.response.CallRecordResponse
import com.belrelix.second.phone.core.api.model.response.CallRecordTranscriptionResponse
import com.belrelix.second.phone.core.api.model.response.CallRecordsResponse
import com.belrelix.second.phone.core.api.model.response.CheckPhoneResponse
import com.belrelix.second.phone.core.api.model.response.ContactResponse
import com.belrelix.second.phone.core.api.model.response.ConversationSettingsResponse
import com.belrelix.second.phone.core.api.model.response.CountryResponse
import com.belrelix.second.phone.core.api.model.response.CountryStateResponse
import com.belrelix.second.phone.core.api.model.response.CreditPlansResponse
import com.belrelix.second.phone.core.api.model.response.EmptyResponse
import com.belrelix.second.phone.core.api.model.response.EnableCallRecordingResponse
import com.belrelix.second.phone.core.api.model.response.GreetingResponse
import com.belrelix.second.phone.core.api.model.response.InAppResponse
import com.belrelix.second.phone.core.api.model.response.MessageResponse
import com.belrelix.second.phone.core.api.model.response.MessagesResponse
import com.belrelix.second.phone.core.api.model.response.NumberResponse
import com.belrelix.second.phone.core.api.model.response.ProfileResponse
import com.belrelix.second.phone.core.api.model.response.RecentsResponse
import com.belrelix.second.phone.core.api.model.response.ReserveNumberResponse
import com.belrelix.second.phone.core.api.model.response.SettingsResponse
import com.belrelix.second.phone.core.api.model.response.SignOutResponse
import com.belrelix.second.phone.core.api.model.response.SuccessResponse
import com.belrelix.second.phone.core.api.model.response.TariffPriceResponse
import com.belrelix.second.phone.core.api.model.response.TelnyxCredentialsResponse
import com.belrelix.second.phone.core.api.model.response.TokenResponse
import com.belrelix.second.phone.core.api.model.response.VerifyNumberResponse

import java.io.InputStream

/**
 * Only getNumbers carries a default argument; every other parameter must be passed explicitly.
 */
interface PhoneApi {

    //<editor-fold desc="Check request">
    suspend fun checkPhoneNumber(
        phoneNumber: String,
    ): ApiResult<CheckPhoneResponse>

    /**
     * Returns the same SuccessResponse type as checkRecaptcha, so both checks report results in
     * one shape.
     */
    suspend fun checkAppIntegrity(
        request: AppIntegrityCheckRequest,
    ): ApiResult<SuccessResponse>

    suspend fun checkRecaptcha(
        request: RecaptchaCheckRequest,
    ): ApiResult<SuccessResponse>
    //</editor-fold>

    //<editor-fold desc="Register request">
    suspend fun verifyNumber(
        request: VerifyNumberRequest,
    ): ApiResult<VerifyNumberResponse>

    /**
     * Has the same signature as checkCode, taking a bare String code.
     */
    suspend fun verifyCode(code: String): ApiResult<SuccessResponse>

    suspend fun updateProfile(
        request: UpdateProfileRequest,
    ): ApiResult<ProfileResponse>

    suspend fun updateBusinessHours(
        request: UpdateBusinessHoursRequest,
    ): ApiResult<EmptyResponse>

    suspend fun getProfile(): ApiResult<ProfileResponse>

    /**
     * Returns a ProfileResponse like getProfile, not an empty body.
     */
    suspend fun setProfileEnabled(enabled: Boolean): ApiResult<ProfileResponse>

    suspend fun getSettings(): ApiResult<SettingsResponse>

    /**
     * Takes the number as a separate String alongside the request body, so the request model does
     * not carry the number itself.
     */
    suspend fun setVoicemailEnabled(
        number: String,
        voicemailEnabledRequest: VoicemailEnabledRequest,
    ): ApiResult<EmptyResponse>

    /**
     * Returns SignOutResponse, the same type as the three sign-out calls, logout and clearUser.
     */
    suspend fun deleteAccount(): ApiResult<SignOutResponse>
    //</editor-fold>

    //<editor-fold desc="Sign out request">
    suspend fun signOutDevice(): ApiResult<SignOutResponse>

    suspend fun signOut(): ApiResult<SignOutResponse>

    suspend fun signOutAll(): ApiResult<SignOutResponse>
    //</editor-fold>

    //<editor-fold desc="Create request">
    suspend fun createGreeting(
        createGreetingRequest: CreateGreetingRequest,
    ): ApiResult<GreetingResponse>

    suspend fun editGreeting(
        editGreetingRequest: EditGreetingRequest,
    ): ApiResult<EmptyResponse>

    /**
     * Both provider and purchased are required, and provider is an Int code, as in
     * releaseNumberForProvider.
     */
    suspend fun reserveNumber(
        number: String,
        country: String,
        provider: Int,
        purchased: Boolean,
    ): ApiResult<ReserveNumberResponse>

    /**
     * Overloaded with releaseNumber(number, provider); Kotlin picks between them by argument
     * count, so a call with one argument reaches this one.
     */
    suspend fun releaseNumber(number: String): ApiResult<EmptyResponse>

    /**
     * Has the same parameter and result types as the two-argument releaseNumber overload.
     */
    suspend fun releaseNumberForProvider(
        number: String,
        provider: Int,
    ): ApiResult<EmptyResponse>

    /**
     * Returns a list of Strings rather than response models; updateUserPurchases has the same
     * signature.
     */
    suspend fun purchaseNumbers(
        purchases: List<PurchaseRequest>,
    ): ApiResult<List<String>>

    suspend fun linkGreeting(
        linkGreetingRequest: LinkGreetingRequest,
    ): ApiResult<EmptyResponse>

    /**
     * Takes no arguments and returns the same CallAccessResponse type as
     * getTwilioNumberAccessToken.
     */
    suspend fun createCall(): ApiResult<CallAccessResponse>

    /**
     * Returns a TokenResponse, the same type as sendPushToken.
     */
    suspend fun exchangeToken(token: String): ApiResult<TokenResponse>

    suspend fun getTelnyxCredentials(): ApiResult<TelnyxCredentialsResponse>
    //</editor-fold>

    //<editor-fold desc="List request">
    suspend fun getContacts(): ApiResult<List<ContactResponse>>

    suspend fun getGreetings(): ApiResult<List<GreetingResponse>>

    suspend fun getConversationSettings(
        userNumber: String,
        contactNumber: String,
    ): ApiResult<ConversationSettingsResponse>

    /**
     * Takes a Long timestamp, while getAllCalls returns the same RecentsResponse from a Long named
     * page.
     */
    suspend fun getRecents(timestamp: Long): ApiResult<RecentsResponse>

    suspend fun getCountries(
        language: String,
        country: String,
    ): ApiResult<List<CountryResponse>>

    /**
     * Has the same signature as getStates.
     */
    suspend fun getCountryStates(isoCode: String): ApiResult<List<CountryStateResponse>>

    /**
     * Kotlin forbids overrides from restating default values, so type defaults to null for every
     * caller going through this interface; area has no default and must be passed, even as null.
     */
    suspend fun getNumbers(
        country: String,
        area: String?,
        type: String? = null,
    ): ApiResult<List<NumberResponse>>

    suspend fun getInAppProducts(): ApiResult<List<InAppResponse>>

    /**
     * Takes only a country String; no language is passed, unlike getCountries.
     */
    suspend fun getCreditPlans(country: String): ApiResult<List<CreditPlansResponse>>

    suspend fun getTariffCountryTypes(
        type: TariffCountryTypeRequest,
    ): ApiResult<List<String>>

    suspend fun getTariffPrices(
        fromCountry: String,
        toCountry: String,
    ): ApiResult<List<TariffPriceResponse>>

    /**
     * Shares its result type with getAllMessages, which takes a Long named messageId instead of a
     * timestamp.
     */
    suspend fun getMessages(timestamp: Long): ApiResult<MessagesResponse>

    /**
     * optInGroup is nullable and sits outside the request model, so it can be omitted as null.
     */
    suspend fun sendMessage(
        optInGroup: String?,
        request: SendMessageRequest,
    ): ApiResult<MessageResponse>

    suspend fun getCallRecords(): ApiResult<CallRecordsResponse>

    suspend fun buyNumber(
        request: BuyNumberRequest,
    ): ApiResult<NumberResponse>
    //</editor-fold>

    suspend fun sendContacts(
        request: SendContactsRequest,
    ): ApiResult<List<Long>>

    /**
     * Takes the user and contact numbers the same way getConversationSettings does, as two
     * Strings.
     */
    suspend fun blockContact(
        userNumber: String,
        contactNumber: String,
    ): ApiResult<SuccessResponse>

    //<editor-fold desc="Delete request">
    suspend fun deleteContacts(request: DeleteContactsRequest): ApiResult<EmptyResponse>

    /**
     * Has the same signature as deleteRecentsByIds; both take a list of Long ids.
     */
    suspend fun deleteRecents(ids: List<Long>): ApiResult<EmptyResponse>

    suspend fun deleteRecentsByIds(ids: List<Long>): ApiResult<EmptyResponse>

    suspend fun deleteGreeting(
        deleteGreetingRequest: DeleteGreetingRequest,
    ): ApiResult<EmptyResponse>

    /**
     * Has the same signature as deleteItems, and both return EmptyResponse.
     */
    suspend fun deleteMessages(ids: List<Long>): ApiResult<EmptyResponse>

    suspend fun deleteItems(ids: List<Long>): ApiResult<EmptyResponse>
    //</editor-fold>

    //<editor-fold desc="Other">
    suspend fun setAutoRecording(isEnabled: Boolean): ApiResult<EmptyResponse>

    /**
     * Deletes by id alone, while downloadCallRecording needs both the id and a uuid String.
     */
    suspend fun deleteCallRecord(id: Long): ApiResult<EmptyResponse>

    suspend fun renameCallRecord(id: Long, name: String): ApiResult<CallRecordResponse>

    suspend fun checkCallRecordAccess(id: Long): ApiResult<CallRecordAccessResponse>

    suspend fun getCallRecordTranscription(id: Long): ApiResult<CallRecordTranscriptionResponse>

    /**
     * The result carries a non-null stream, unlike downloadFile.
     */
    suspend fun downloadCallRecording(id: Long, uuid: String): ApiResult<InputStream>

    /**
     * The stream inside ApiResult may be null here, so callers must handle a successful result
     * without content.
     */
    suspend fun downloadFile(uuid: String): ApiResult<InputStream?>

    /**
     * Returns an EnableCallRecordingResponse, while setOneTimeCallRecordingEnabled and
     * setAutoRecording return EmptyResponse for a Boolean of the same kind.
     */
    suspend fun setCallRecordingEnabled(isEnabled: Boolean): ApiResult<EnableCallRecordingResponse>
    //</editor-fold>

    //<editor-fold desc="Under the names of RemoteApiManagerImpl">
    suspend fun logout(): ApiResult<SignOutResponse>

    /**
     * Has the same signature as logout and signOut.
     */
    suspend fun clearUser(): ApiResult<SignOutResponse>

    suspend fun checkCode(code: String): ApiResult<SuccessResponse>

    /**
     * Has the same request and response types as verifyNumber.
     */
    suspend fun verifyAddress(verifyNumberRequest: VerifyNumberRequest): ApiResult<VerifyNumberResponse>

    /**
     * Takes numberId as a String, not a Long.
     */
    suspend fun sendCodeToNumber(numberId: String): ApiResult<EmptyResponse>

    /**
     * Takes the push token as a plain String.
     */
    suspend fun sendPushToken(firebaseToken: String): ApiResult<TokenResponse>

    suspend fun getTwilioNumberAccessToken(): ApiResult<CallAccessResponse>

    /**
     * Matches checkCallRecordAccess in parameter and result types.
     */
    suspend fun getCallRecordAccess(callRecordId: Long): ApiResult<CallRecordAccessResponse>

    suspend fun setOneTimeCallRecordingEnabled(enabled: Boolean): ApiResult<EmptyResponse>

    /**
     * Unlike getNumbers, type has no default here, so callers must pass it, even as null.
     */
    suspend fun searchNumbers(country: String, area: String?, type: String?): ApiResult<List<NumberResponse>>

    suspend fun getStates(countryIso: String): ApiResult<List<CountryStateResponse>>

    /**
     * Takes no arguments and returns EmptyResponse, so callers learn only success or failure.
     */
    suspend fun getFreeNumber(): ApiResult<EmptyResponse>

    /**
     * Matches purchaseNumbers in parameter and result types.
     */
    suspend fun updateUserPurchases(buyNumberRequests: List<PurchaseRequest>): ApiResult<List<String>>

    /**
     * The two-argument overload of releaseNumber, identical in shape to releaseNumberForProvider.
     */
    suspend fun releaseNumber(number: String, provider: Int): ApiResult<EmptyResponse>

    /**
     * Matches getTariffCountryTypes in parameter and result types.
     */
    suspend fun getTariffCountries(countryTypeRequest: TariffCountryTypeRequest): ApiResult<List<String>>

    suspend fun getAllMessages(messageId: Long): ApiResult<MessagesResponse>

    /**
     * Despite its singular name, messageId is a list of Long ids.
     */
    suspend fun markMessagesAsRead(messageId: List<Long>): ApiResult<EmptyResponse>

    suspend fun getAllCalls(page: Long): ApiResult<RecentsResponse>

    /**
     * Takes a list of Long ids, as deleteCall does.
     */
    suspend fun markCallsAsRead(ids: List<Long>): ApiResult<EmptyResponse>

    suspend fun deleteCall(ids: List<Long>): ApiResult<EmptyResponse>

    /**
     * Matches getContacts; deleteContact below matches deleteContacts.
     */
    suspend fun getAllContacts(): ApiResult<List<ContactResponse>>

    suspend fun deleteContact(deleteContactsRequest: DeleteContactsRequest): ApiResult<EmptyResponse>

    /**
     * Matches getGreetings; the three calls after it match createGreeting, linkGreeting and
     * editGreeting in the same way.
     */
    suspend fun getVoicemailGreetings(): ApiResult<List<GreetingResponse>>

    suspend fun uploadVoicemailGreeting(request: CreateGreetingRequest): ApiResult<GreetingResponse>

    suspend fun linkVoicemailGreetingToNumber(linkGreetingRequest: LinkGreetingRequest): ApiResult<EmptyResponse>

    suspend fun editVoicemailGreeting(editGreetingRequest: EditGreetingRequest): ApiResult<EmptyResponse>

    /**
     * Takes a String path and yields a non-null stream, as downloadCallRecording does.
     */
    suspend fun getVoicemailGreetingFile(filePath: String): ApiResult<InputStream>

    /**
     * Matches getInAppProducts.
     */
    suspend fun getInApps(): ApiResult<List<InAppResponse>>
    //</editor-fold>
}
