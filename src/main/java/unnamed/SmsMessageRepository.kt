/*
 * Implements the message API over PhoneApi. Each call sends a request, turns the response into a
 * Result through unwrapResponse with the stored Json, maps the body to domain objects, and logs
 * through Timber. Notes and settings calls log under AiNotesDebug, and sending logs under
 * SmsSendFlow. Calls that build messages create an AiNotesParser over this repository. The
 * deletion and recording calls pass the unwrapped result on without logging.
 */
package unnamed

import com.belrelix.second.phone.core.api.model.request.SendMessageRequest
import com.belrelix.second.phone.core.api.model.response.ProviderResponse
import kotlinx.serialization.json.Json
import timber.log.Timber
import java.io.InputStream

internal class SmsMessageRepository(
    private val scheduler: Json,
    private val api: PhoneApi,
) : MessageApi {

    /**
     * Gives public read access to the same Json instance used to unwrap responses.
     */
    val json: Json get() = scheduler

    override suspend fun transcribeMessages(
        userNumber: String,
        contactNumber: String
    ): Result<Boolean> {
        logDebug(
            "transcribeMessages: request userNumber=$userNumber, contactNumber=$contactNumber"
        )

        // Sends the request through api.blockContact and reduces the response to its success flag.
        // Any throw inside mapCatching becomes a failed Result, which is then logged.
        return api.blockContact(userNumber, contactNumber)
            .unwrapResponse(scheduler)
            .mapCatching { response ->
                response.success
            }
            .onSuccess { isSuccess ->
                logDebug(
                    "transcribeMessages: response success=$isSuccess"
                )
            }
            .onFailure { error ->
                logError(
                    "transcribeMessages: failed userNumber=$userNumber, contactNumber=$contactNumber",
                    error
                )
            }
    }

    override suspend fun getAllMessages(): Result<UserMessagesData> {
        val mapper = AiNotesParser(this)
        // The timestamp is always 0 here, so each call sends the same request.
        val timestamp = 0L
        logDebug("getAllMessages: request timestamp=$timestamp")

        return api.getMessages(timestamp)
            .unwrapResponse(scheduler)
            .mapCatching { response ->
                logDebug(
                    "getAllMessages: response messages=${response.items.size}, timestamp=${response.timestamp}"
                )
                // Any exception from toMessages is turned into a failed Result by mapCatching, and
                // onFailure then logs it.
                response.toMessages(mapper)
            }
            .onFailure { error ->
                logError("getAllMessages: failed timestamp=$timestamp", error)
            }
    }

    override suspend fun deleteMessages(ids: List<Id>): Result<Unit> {
        // map { } drops the response body, so the Result carries only success or failure.
        return api.deleteMessages(ids)
            .unwrapResponse(scheduler)
            .map { }
    }

    override suspend fun downloadCallRecording(callId: Long, userNumber: String): Result<InputStream> {
        // Nothing is mapped or logged here: the InputStream reaches the caller exactly as
        // unwrapResponse produced it.
        return api.downloadCallRecording(callId, userNumber)
            .unwrapResponse(scheduler)
    }

    override suspend fun sendMessage(
        optInGroup: String?,
        message: OutgoingMessage
    ): Result<Message> {
        val mapper = AiNotesParser(this)
        val uuid = message.uuid
        val from = message.from
        val to = message.to
        val provider = message.provider
        // Timber.tag sets the tag for the next log call only, which is why it is called right
        // before each Timber.d or Timber.e.
        Timber.tag(TAG_SMS_SEND_FLOW)
        Timber.d(
            buildString {
                append("sendMessage: POST /messages start")
                append(" uuid=")
                append(uuid)
                append(", from=")
                append(from)
                append(", to=")
                append(to)
                append(", hasText=")
                // Only logs whether text and image are present, never their contents.
                append(message.text != null)
                append(", hasImage=")
                append(message.image != null)
                append(", provider=")
                append(provider)
                append(", optInGroup=")
                append(optInGroup)
            }
        )
        return api.sendMessage(
            optInGroup = optInGroup,
            request = SendMessageRequest(
                uuid = uuid,
                from = from,
                to = to,
                provider = when (provider) {
                    // This when is an expression without else, so a new Provider value will not
                    // compile until it is mapped here.
                    Provider.TWILIO -> ProviderResponse.TWILIO
                    Provider.TELNYX -> ProviderResponse.TELNYX
                },
                body = message.text,
                image = message.image,
            )
        )
            .unwrapResponse(scheduler)
            .mapCatching { response ->
                Timber.tag(TAG_SMS_SEND_FLOW)
                Timber.d(
                    buildString {
                        append("sendMessage: POST /messages success")
                        append(" uuid=")
                        append(uuid)
                        append(", remoteId=")
                        append(response.remoteId)
                        append(", status=")
                        append(response.status)
                    }
                )
                // A throw from toMessage is caught by mapCatching and then logged by the onFailure
                // below.
                response.toMessage(mapper)
            }
            .onFailure { error ->
                Timber.tag(TAG_SMS_SEND_FLOW)
                // Repeats uuid, from and to so this failure can be matched with its start log.
                Timber.e(
                    error,
                    buildString {
                        append("sendMessage: POST /messages failed")
                        append(" uuid=")
                        append(uuid)
                        append(", from=")
                        append(from)
                        append(", to=")
                        append(to)
                    }
                )
            }
    }

    override suspend fun getConversationSettings(
        userNumber: String,
        contactNumber: String
    ): Result<ConversationSettings> {
        logDebug(
            "getConversationSettings: request userNumber=$userNumber, contactNumber=$contactNumber"
        )

        return api.getConversationSettings(
            userNumber = userNumber,
            contactNumber = contactNumber,
        )
            .unwrapResponse(scheduler)
            .mapCatching { response ->
                logDebug(
                    buildString {
                        append("getConversationSettings: response")
                        append(" rawStatus=")
                        append(response.rawStatus)
                        append(", userNumber=")
                        append(response.userNumber)
                        append(", contactNumber=")
                        append(response.contactNumber)
                    }
                )
                // 0 and any unknown raw status map to READY
                val status = when (response.rawStatus) {
                    1 -> ConversationStatus.PENDING
                    2 -> ConversationStatus.NO_RESULT
                    else -> ConversationStatus.READY
                }
                logDebug(
                    buildString {
                        append("getConversationSettings: response")
                        append(" rawStatus=")
                        append(response.rawStatus)
                        append(", mappedStatus=")
                        append(status)
                    }
                )
                // The result uses id 0L and the caller's numbers; the numbers echoed in the
                // response are only logged. For example, rawStatus 2 yields NO_RESULT for these
                // numbers.
                ConversationSettings(
                    0L,
                    userNumber,
                    contactNumber,
                    status,
                )
            }
            .onFailure { error ->
                logError(
                    "getConversationSettings: failed userNumber=$userNumber, contactNumber=$contactNumber",
                    error
                )
            }
    }

    override suspend fun deleteItems(ids: List<Id>): Result<Unit> {
        // Works like deleteMessages but goes through api.deleteItems; the Unit result carries only
        // success or failure.
        return api.deleteItems(ids)
            .unwrapResponse(scheduler)
            .map { }
    }

    /**
     * Instance helpers write under AiNotesDebug and set the tag just before each call.
     */
    private fun logDebug(message: String) {
        Timber.tag(TAG_AI_NOTES_DEBUG)
        Timber.d(message)
    }

    private fun logError(message: String, error: Throwable) {
        Timber.tag(TAG_AI_NOTES_DEBUG)
        Timber.e(error, message)
    }

    companion object {
        private const val TAG_AI_NOTES_DEBUG = "AiNotesDebug"
        private const val TAG_SMS_SEND_FLOW = "SmsSendFlow"

        /**
         * Companion helpers let code without a repository instance log under the same AiNotesDebug
         * tag. Inside the class, calls to logError resolve to the private member instead.
         */
        fun logInfo(message: String) {
            Timber.tag(TAG_AI_NOTES_DEBUG)
            Timber.i(message)
        }

        fun logError(message: String, error: Throwable) {
            Timber.tag(TAG_AI_NOTES_DEBUG)
            Timber.e(error, message)
        }
    }
}
