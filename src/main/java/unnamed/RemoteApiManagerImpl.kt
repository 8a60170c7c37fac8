/*
 * Wraps the app's remote calls as suspend functions that return an ApiResult or a Result. Almost
 * every method builds a request object from its arguments and calls one of three service
 * interfaces inside execute. The resulting ApiResult is handed straight back; getSettings alone
 * goes through makeRequest instead. Token refresh and reset go to TokenUpdateController and
 * transaction checks to OldUserRegistrationManager, neither through execute. The later methods are
 * one-line aliases that forward to the earlier ones under the other names the implemented
 * interfaces require. No state is kept between calls beyond the injected collaborators.
 */
package unnamed

import com.belrelix.second.phone.core.api.model.request.AppIntegrityCheckRequest
import com.belrelix.second.phone.core.api.model.request.BlockContactRequest
import com.belrelix.second.phone.core.api.model.request.BuyNumberRequest
import com.belrelix.second.phone.core.api.model.request.CountriesRequest
import com.belrelix.second.phone.core.api.model.request.CreateGreetingRequest
import com.belrelix.second.phone.core.api.model.request.DeleteContactsRequest
import com.belrelix.second.phone.core.api.model.request.DeleteGreetingRequest
import com.belrelix.second.phone.core.api.model.request.EditGreetingRequest
import com.belrelix.second.phone.core.api.model.request.EnableCallRecordingRequest
import com.belrelix.second.phone.core.api.model.request.EnableOneTimeCallRecordingRequest
import com.belrelix.second.phone.core.api.model.request.IdsRequest
import com.belrelix.second.phone.core.api.model.request.LinkGreetingRequest
import com.belrelix.second.phone.core.api.model.request.PurchaseRequest
import com.belrelix.second.phone.core.api.model.request.RecaptchaCheckRequest
import com.belrelix.second.phone.core.api.model.request.ReleaseNumberRequest
import com.belrelix.second.phone.core.api.model.request.ReserveNumberRequest
import com.belrelix.second.phone.core.api.model.request.SendCodeToNumberRequest
import com.belrelix.second.phone.core.api.model.request.SendContactsRequest
import com.belrelix.second.phone.core.api.model.request.SendMessageRequest
import com.belrelix.second.phone.core.api.model.request.TariffCountryTypeRequest
import com.belrelix.second.phone.core.api.model.request.TokenRequest
import com.belrelix.second.phone.core.api.model.request.UpdateBusinessHoursRequest
import com.belrelix.second.phone.core.api.model.request.UpdateCallRecordRequest
import com.belrelix.second.phone.core.api.model.request.UpdateProfileRequest
import com.belrelix.second.phone.core.api.model.request.UserPurchasesRequest
import com.belrelix.second.phone.core.api.model.request.VerificationCodeRequest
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

import kotlinx.serialization.json.Json
import timber.log.Timber
import java.io.InputStream


/**
 * The constructor-injected collaborators are the only fields. mainServiceApi serves most
 * endpoints, signOutServiceApi the three sign-out calls, and telnyxAuthServiceApi only
 * getTelnyxCredentials; jsonMapper is read only by updateAuthorizationToken. tokenUpdateController
 * is exposed as an override property, so it is visible through the implemented interfaces.
 */
internal class RemoteApiManagerImpl(
    override val tokenUpdateController: TokenUpdateController,
    private val oldUserRegistrationManager: OldUserRegistrationManager,
    private val mainServiceApi: MainServiceApi,
    private val signOutServiceApi: SignOutServiceApi,
    private val telnyxAuthServiceApi: TelnyxAuthServiceApi,
    private val jsonMapper: Json
) : PhoneApi, AuthorizationApi, RequestExecutor, AuthRepository3 {
    /**
     * The request goes through unchanged; execute wraps the service call, and the outcome, success
     * or error, comes back as an ApiResult.
     */
    override suspend fun checkRecaptcha(checkRecaptchaRequest: RecaptchaCheckRequest): ApiResult<SuccessResponse> {
        return execute { mainServiceApi.checkRecaptcha(checkRecaptchaRequest) }
    }

    override suspend fun checkAppIntegrity(checkAppIntegrityRequest: AppIntegrityCheckRequest): ApiResult<SuccessResponse> {
        return execute { mainServiceApi.checkAppIntegrity(checkAppIntegrityRequest) }
    }

    /**
     * forceUpdate is passed through, and updateIfNeeded decides whether a refresh happens.
     * toResult, given jsonMapper, turns the controller's outcome into a plain Result<Unit> rather
     * than an ApiResult.
     */
    override suspend fun updateAuthorizationToken(forceUpdate: Boolean): Result<Unit> {
        return tokenUpdateController.updateIfNeeded(forceUpdate).toResult(jsonMapper)
    }

    /**
     * Only the controller removes the token here, with no network call and no ApiResult;
     * clearSessions forwards here.
     */
    override suspend fun resetAuthorizationToken() {
        tokenUpdateController.removeToken()
    }

    /**
     * The push token string is wrapped in TokenRequest before sending; exchangeToken forwards
     * here, so both names send the same request.
     */
    override suspend fun sendPushToken(firebaseToken: String): ApiResult<TokenResponse> {
        return execute { mainServiceApi.sendFcmToken(TokenRequest(firebaseToken)) }
    }

    /**
     * The only use of telnyxAuthServiceApi in this class; the call takes no arguments, so the
     * credentials depend on what the service itself sends with the request.
     */
    override suspend fun getTelnyxCredentials(): ApiResult<TelnyxCredentialsResponse> {
        return execute { telnyxAuthServiceApi.getTelnyxCredentials() }
    }

    /**
     * createCall forwards here, so through this class creating a call means fetching this access
     * token and nothing more.
     */
    override suspend fun getTwilioNumberAccessToken(): ApiResult<CallAccessResponse> {
        return execute { mainServiceApi.getTwilioAccessToken() }
    }

    /**
     * The second constructor argument is the same fixed value on every call; only enabled varies.
     */
    override suspend fun setCallRecordingEnabled(enabled: Boolean): ApiResult<EnableCallRecordingResponse> {
        return execute {
            mainServiceApi.setCallRecording(
                EnableCallRecordingRequest(enabled, 2)
            )
        }
    }

    /**
     * Same request shape as setCallRecordingEnabled, with the same fixed second argument, but the
     * reply is an EmptyResponse; setAutoRecording forwards here.
     */
    override suspend fun setOneTimeCallRecordingEnabled(enabled: Boolean): ApiResult<EmptyResponse> {
        return execute {
            mainServiceApi.setOneTimeCallRecording(
                request = EnableOneTimeCallRecordingRequest(enabled, 2)
            )
        }
    }

    /**
     * This is the only method in the class that uses makeRequest rather than execute; both give
     * back an ApiResult<SettingsResponse> to the caller.
     */
    override suspend fun getSettings(): ApiResult<SettingsResponse> {
        return makeRequest { mainServiceApi.getSettings() }
    }

    override suspend fun updateBusinessHours(updateBusinessHoursRequest: UpdateBusinessHoursRequest): ApiResult<EmptyResponse> {
        return execute { mainServiceApi.updateBusinessHours(updateBusinessHoursRequest) }
    }

    override suspend fun getProfile(): ApiResult<ProfileResponse> {
        return execute { mainServiceApi.getProfile() }
    }

    /**
     * The reply is the updated ProfileResponse, so callers can take the new profile from the
     * result instead of calling getProfile again.
     */
    override suspend fun updateProfile(updateProfileRequest: UpdateProfileRequest): ApiResult<ProfileResponse> {
        return execute { mainServiceApi.updateProfile(updateProfileRequest) }
    }

    override suspend fun getCallRecords(): ApiResult<CallRecordsResponse> {
        return execute { mainServiceApi.getCallRecords() }
    }

    /**
     * checkCallRecordAccess forwards here with the same id.
     */
    override suspend fun getCallRecordAccess(callRecordId: Long): ApiResult<CallRecordAccessResponse> {
        return execute { mainServiceApi.getCallRecordAccess(callRecordId) }
    }

    /**
     * The record id is passed as given; the transcription comes back as its own response type,
     * separate from the record access data.
     */
    override suspend fun getCallRecordTranscription(callRecordId: Long): ApiResult<CallRecordTranscriptionResponse> {
        return execute { mainServiceApi.getCallTranscription(callRecordId) }
    }

    override suspend fun deleteCallRecord(callRecordId: Long): ApiResult<EmptyResponse> {
        return execute { mainServiceApi.deleteCallRecord(callRecordId) }
    }

    /**
     * The id and the body go as separate arguments, and only the new name is put in
     * UpdateCallRecordRequest.
     */
    override suspend fun renameCallRecord(id: Long, name: String): ApiResult<CallRecordResponse> {
        return execute {
            mainServiceApi.updateCallRecord(id, UpdateCallRecordRequest(name))
        }
    }

    override suspend fun downloadCallRecording(id: Long, uuid: String): ApiResult<InputStream> {
        // A message's media item (its id and the item's uuid), as the message media download asks for it.
        return execute { downloadMessageAttachment(id, uuid) }
    }

    /**
     * signOut and signOutDevice both forward here, so both names send the very same logout
     * request.
     */
    override suspend fun logout(): ApiResult<SignOutResponse> {
        return execute { signOutServiceApi.logout() }
    }

    /**
     * signOutAll forwards here, so signing out everywhere maps onto clearUser.
     */
    override suspend fun clearUser(): ApiResult<SignOutResponse> {
        return execute { signOutServiceApi.clearUser() }
    }

    /**
     * Unlike logout and clearUser, no alias in this class forwards here; it is reachable only by
     * this name.
     */
    override suspend fun deleteAccount(): ApiResult<SignOutResponse> {
        return execute { signOutServiceApi.deleteAccount() }
    }

    override suspend fun searchNumbers(
        country: String,
        area: String?,
        type: String?,
    ): ApiResult<List<NumberResponse>> {
        // A blank area such as "  " is sent as null, while "212" passes unchanged; a null area
        // stays null. country and type go as given, and getNumbers forwards here, so it gets the
        // same blank-to-null rule.
        return execute {
            mainServiceApi.searchNumbers(country, area?.takeIfNotBlankOrNull(), type)
        }
    }

    override suspend fun getStates(countryIso: String): ApiResult<List<CountryStateResponse>> {
        // getCountryStates forwards here with the ISO code unchanged.
        return execute {
            mainServiceApi.getCountryStates(countryIso)
        }
    }

    override suspend fun buyNumber(buyNumberRequest: BuyNumberRequest): ApiResult<NumberResponse> {
        return execute { mainServiceApi.buyNumber(buyNumberRequest) }
    }

    override suspend fun getCreditPlans(provider: String): ApiResult<List<CreditPlansResponse>> {
        // The first two arguments are fixed for every call; only provider varies.
        return execute { mainServiceApi.getCreditPlans(0, 2, provider) }
    }

    override suspend fun getFreeNumber(): ApiResult<EmptyResponse> {
        return execute { mainServiceApi.getFreeNumber() }
    }

    /**
     * The whole list goes in one UserPurchasesRequest, so an empty list still makes a request;
     * purchaseNumbers forwards here.
     */
    override suspend fun updateUserPurchases(buyNumberRequests: List<PurchaseRequest>): ApiResult<List<String>> {
        return execute {
            mainServiceApi.purchaseNumbers(UserPurchasesRequest(buyNumberRequests))
        }
    }

    /**
     * The number goes in the path; the body carries country, purchased and provider.
     */
    override suspend fun reserveNumber(
        number: String,
        country: String,
        provider: Int,
        purchased: Boolean
    ): ApiResult<ReserveNumberResponse> {
        // ReserveNumberRequest takes country, purchased, provider in that order, which differs
        // from this method's parameter order; the arguments are positional, so keep them in step
        // with the constructor.
        return execute {
            mainServiceApi.reserveNumber(number, ReserveNumberRequest(country, purchased, provider))
        }
    }

    /**
     * As in reserveNumber, the number goes in the path and the body holds only the provider.
     */
    override suspend fun releaseNumber(
        number: String,
        provider: Int
    ): ApiResult<EmptyResponse> {
        // The two-argument releaseNumberForProvider alias forwards here with number and provider
        // unchanged.
        return execute {
            mainServiceApi.releaseNumber(number, ReleaseNumberRequest(provider))
        }
    }

    override suspend fun sendCodeToNumber(numberId: String): ApiResult<EmptyResponse> {
        return execute {
            // numberId is wrapped in SendCodeToNumberRequest; the one-argument releaseNumber alias
            // forwards here.
            mainServiceApi.sendCodeToNumber(SendCodeToNumberRequest(numberId))
        }
    }

    override suspend fun checkCode(code: String): ApiResult<SuccessResponse> {
        return execute {
            // The code string is wrapped in VerificationCodeRequest; verifyCode forwards here.
            mainServiceApi.checkCode(VerificationCodeRequest(code))
        }
    }

    override suspend fun verifyAddress(verifyNumberRequest: VerifyNumberRequest): ApiResult<VerifyNumberResponse> {
        // verifyNumber forwards here, so both names send the same VerifyNumberRequest.
        return execute { mainServiceApi.verifyNumber(verifyNumberRequest) }
    }

    override suspend fun sendMessage(optInGroup: String?, request: SendMessageRequest): ApiResult<MessageResponse> {
        // Logged before the call. Text and image are reported only as present or absent, never
        // with their content, and optInGroup is logged as given, even when null.
        Timber.tag(SMS_SEND_FLOW_TAG).d(
            "sendMessage: authorized api call start endpoint=POST /messages, uuid=${request.uuid}, " +
                    "from=${request.from}, to=${request.to}, provider=${request.provider}, " +
                    "hasText=${request.body != null}, hasImage=${request.image != null}, optInGroup=$optInGroup"
        )
        // also runs the logging and then returns the very same ApiResult, so callers see no
        // difference from the logging.
        return execute { mainServiceApi.sendMessage(optInGroup, request) }
            .also {
                // One branch per ApiResult kind. HTTP errors log status code, message and body
                // text, network and unexpected errors log their exception, and success logs
                // remoteId and status. Every line carries request.uuid so the start and end of one
                // send can be matched.
                when (it) {
                    is ApiResult.Error.HttpError -> Timber.tag(SMS_SEND_FLOW_TAG).e(
                        "sendMessage: authorized api call http error endpoint=POST /messages, " +
                                "uuid=${request.uuid}, code=${it.statusCode}, " +
                                "message=${it.errorMessage}, errorBody=${it.bodyText}"
                    )

                    is ApiResult.Error.NetworkError -> Timber.tag(SMS_SEND_FLOW_TAG).e(
                        it.exception,
                        "sendMessage: authorized api call internet error endpoint=POST /messages, uuid=${request.uuid}"
                    )

                    is ApiResult.Error.UnexpectedError -> Timber.tag(SMS_SEND_FLOW_TAG).e(
                        it.exception,
                        "sendMessage: authorized api call error endpoint=POST /messages, uuid=${request.uuid}"
                    )

                    is ApiResult.Success -> Timber.tag(SMS_SEND_FLOW_TAG).d(
                        "sendMessage: authorized api call success endpoint=POST /messages, uuid=${request.uuid}, " +
                                "remoteId=${it.value.remoteId}, status=${it.value.status}"
                    )
                }
            }
    }

    override suspend fun getCountries(
        language: String,
        country: String
    ): ApiResult<List<CountryResponse>> {
        // The single language is wrapped in a one-element list, so "en" is sent as ["en"]; country
        // goes alongside it in the same request.
        return execute {
            mainServiceApi.getCountries(
                CountriesRequest(listOf(language), country)
            )
        }
    }

    override suspend fun getTariffPrices(
        fromCountry: String,
        toCountry: String
    ): ApiResult<List<TariffPriceResponse>> {
        // Named arguments tie fromCountry to typeFrom and toCountry to typeTo, so the two strings
        // cannot be swapped by reordering.
        return execute {
            mainServiceApi.getTariffPrices(
                typeFrom = fromCountry,
                typeTo = toCountry,
            )
        }
    }

    override suspend fun getTariffCountries(countryTypeRequest: TariffCountryTypeRequest): ApiResult<List<String>> {
        return execute {
            // Only the request's type field is sent, not the request object itself;
            // getTariffCountryTypes forwards here.
            mainServiceApi.getTariffCountryTypes(countryTypeRequest.type)
        }
    }

    override suspend fun getAllMessages(messageId: Long): ApiResult<MessagesResponse> {
        return execute { mainServiceApi.getMessages(messageId) }
    }

    override suspend fun sendContacts(request: SendContactsRequest): ApiResult<List<Long>> {
        return execute {
            mainServiceApi.sendContacts(request)
        }
    }

    override suspend fun deleteContact(deleteContactsRequest: DeleteContactsRequest): ApiResult<EmptyResponse> {
        return execute {
            mainServiceApi.deleteContacts(deleteContactsRequest)
        }
    }

    override suspend fun deleteMessages(messageId: List<Long>): ApiResult<EmptyResponse> {
        // The id list goes in IdsRequest, the same wrapper used by markMessagesAsRead,
        // markCallsAsRead and deleteCalls; an empty list is still sent.
        return execute { mainServiceApi.deleteMessages(IdsRequest(messageId)) }
    }

    override suspend fun markMessagesAsRead(messageId: List<Long>): ApiResult<EmptyResponse> {
        return execute { mainServiceApi.markMessagesAsRead(IdsRequest(messageId)) }
    }

    override suspend fun getAllCalls(page: Long): ApiResult<RecentsResponse> {
        // page is passed straight to getRecentCalls with no range check.
        return execute { mainServiceApi.getRecentCalls(page) }
    }

    override suspend fun markCallsAsRead(ids: List<Long>): ApiResult<EmptyResponse> {
        return execute { mainServiceApi.markCallsAsRead(IdsRequest(ids)) }
    }

    override suspend fun deleteCall(ids: List<Long>): ApiResult<EmptyResponse> {
        return execute { mainServiceApi.deleteCalls(IdsRequest(ids)) }
    }

    override suspend fun checkPhoneNumber(phoneNumber: String): ApiResult<CheckPhoneResponse> {
        // The number is sent as given; unlike setVoicemailEnabled, spaces are not stripped first.
        return execute { mainServiceApi.checkPhone(phoneNumber) }
    }

    override suspend fun setProfileEnabled(enabled: Boolean): ApiResult<ProfileResponse> {
        return execute { mainServiceApi.setProfileEnabled(enabled) }
    }

    override suspend fun setVoicemailEnabled(
        number: String,
        voicemailEnabledRequest: VoicemailEnabledRequest
    ): ApiResult<EmptyResponse> {
        return execute {
            // Spaces are stripped from the number before it is sent, e.g. "+1 555 0100" becomes
            // "+15550100"; the request body goes through unchanged.
            mainServiceApi.updateVoicemailEnabled(
                number.removeSpaces(),
                voicemailEnabledRequest
            )
        }
    }

    override suspend fun getVoicemailGreetings(): ApiResult<List<GreetingResponse>> {
        return execute { mainServiceApi.getGreetings() }
    }

    override suspend fun getConversationSettings(
        userNumber: String,
        contactNumber: String
    ): ApiResult<ConversationSettingsResponse> {
        // Both numbers are passed as given, without the space stripping used for voicemail.
        return execute { mainServiceApi.getConversationSettings(userNumber, contactNumber) }
    }

    override suspend fun blockContact(
        userNumber: String,
        contactNumber: String,
    ): ApiResult<SuccessResponse> {
        // Only contactNumber goes in the body; userNumber is passed as a separate argument.
        return execute { mainServiceApi.blockContact(userNumber, BlockContactRequest(contactNumber)) }
    }

    override suspend fun uploadVoicemailGreeting(request: CreateGreetingRequest): ApiResult<GreetingResponse> {
        // createGreeting forwards here, and the reply is the created greeting.
        return execute { mainServiceApi.createGreeting(request) }
    }

    override suspend fun linkVoicemailGreetingToNumber(linkGreetingRequest: LinkGreetingRequest): ApiResult<EmptyResponse> {
        // linkGreeting forwards here.
        return execute { mainServiceApi.linkGreeting(linkGreetingRequest) }
    }

    override suspend fun editVoicemailGreeting(editGreetingRequest: EditGreetingRequest): ApiResult<EmptyResponse> {
        // editGreeting forwards here.
        return execute { mainServiceApi.editGreeting(editGreetingRequest) }
    }

    override suspend fun deleteGreeting(deleteGreetingRequest: DeleteGreetingRequest): ApiResult<EmptyResponse> {
        return execute { mainServiceApi.deleteGreeting(deleteGreetingRequest) }
    }

    override suspend fun getVoicemailGreetingFile(filePath: String): ApiResult<InputStream> {
        // byteStream turns the downloaded body into an InputStream inside execute and returns it
        // open, so the caller reads the stream and closes it.
        return execute { mainServiceApi.downloadStorageFile(filePath).byteStream() }
    }

    override suspend fun getAllContacts(): ApiResult<List<ContactResponse>> {
        return execute { mainServiceApi.getContacts() }
    }

    override suspend fun getInApps(): ApiResult<List<InAppResponse>> {
        return execute { mainServiceApi.fetchInApps() }
    }

    /**
     * Goes straight to OldUserRegistrationManager without execute, so its Result<Boolean> is
     * returned as is; verifyTransactions forwards here.
     */
    override suspend fun register(transactions: List<String>): Result<Boolean> {
        return oldUserRegistrationManager.verifyTransactions(transactions)
    }

    // The same token calls under the names the sign-in's repositories (AuthRepository3) use
    override suspend fun clearSessions() = resetAuthorizationToken()

    /**
     * Same Result<Boolean> as register, since it simply forwards the transaction list.
     */
    override suspend fun verifyTransactions(transactions: List<String>) = register(transactions)

    //<editor-fold desc="Under the names that PhoneApi's callers use">
    override suspend fun checkCallRecordAccess(id: Long) = getCallRecordAccess(id)

    override suspend fun verifyCode(code: String) = checkCode(code)

    override suspend fun verifyNumber(request: VerifyNumberRequest) = verifyAddress(request)

    override suspend fun signOutDevice() = logout()

    override suspend fun signOut() = logout()

    override suspend fun signOutAll() = clearUser()

    override suspend fun createGreeting(createGreetingRequest: CreateGreetingRequest) =
        uploadVoicemailGreeting(createGreetingRequest)

    override suspend fun editGreeting(editGreetingRequest: EditGreetingRequest) =
        editVoicemailGreeting(editGreetingRequest)

    override suspend fun linkGreeting(linkGreetingRequest: LinkGreetingRequest) =
        linkVoicemailGreetingToNumber(linkGreetingRequest)

    override suspend fun getGreetings() = getVoicemailGreetings()

    /**
     * The non-null stream from getVoicemailGreetingFile widens to InputStream?, and the uuid
     * argument is used as the file path.
     */
    override suspend fun downloadFile(uuid: String): ApiResult<InputStream?> = getVoicemailGreetingFile(uuid)

    /**
     * The number's verification code: sent to numberId.
     */
    override suspend fun releaseNumber(number: String) = sendCodeToNumber(number)

    /**
     * Forwards to the two-argument releaseNumber, which puts number in the path and provider in
     * the body.
     */
    override suspend fun releaseNumberForProvider(number: String, provider: Int) = releaseNumber(number, provider)

    override suspend fun purchaseNumbers(purchases: List<PurchaseRequest>) = updateUserPurchases(purchases)

    override suspend fun createCall() = getTwilioNumberAccessToken()

    override suspend fun exchangeToken(token: String) = sendPushToken(token)

    override suspend fun getContacts() = getAllContacts()

    override suspend fun deleteContacts(request: DeleteContactsRequest) = deleteContact(request)

    override suspend fun getRecents(timestamp: Long) = getAllCalls(timestamp)

    override suspend fun deleteRecents(ids: List<Long>) = deleteCall(ids)

    override suspend fun deleteRecentsByIds(ids: List<Long>) = markCallsAsRead(ids)

    override suspend fun getMessages(timestamp: Long) = getAllMessages(timestamp)

    override suspend fun deleteItems(ids: List<Long>) = markMessagesAsRead(ids)

    override suspend fun getCountryStates(isoCode: String) = getStates(isoCode)

    /**
     * Forwards to searchNumbers, so a blank area is sent as null here too.
     */
    override suspend fun getNumbers(country: String, area: String?, type: String?) = searchNumbers(country, area, type)

    override suspend fun getInAppProducts() = getInApps()

    override suspend fun getTariffCountryTypes(type: TariffCountryTypeRequest) = getTariffCountries(type)

    override suspend fun setAutoRecording(isEnabled: Boolean) = setOneTimeCallRecordingEnabled(isEnabled)
    //</editor-fold>

    /** The Retrofit service the request helpers of this class call directly. */
    internal fun getMainServiceApi(): MainServiceApi = mainServiceApi

    companion object {
        /**
         * Tag on every sendMessage log line, so the whole send flow can be filtered under one
         * name.
         */
        private const val SMS_SEND_FLOW_TAG = "SmsSendFlow"
    }
}

/**
 * The string, or null when it is blank.
 */
private fun String.takeIfNotBlankOrNull(): String? = takeIf { it.isNotBlank() }

/**
 * Removes every space character, e.g. "+1 555 0100" becomes "+15550100"; tabs and other whitespace
 * are kept.
 */
private fun String.removeSpaces(): String = replace(" ", "")
