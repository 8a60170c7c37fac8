package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The data of the app's push messages (PushNotificationsService). An incoming call's invitation
 * goes to the call providers through the call session, which first checks the do-not-disturb
 * schedule. The server's notices name what changed under "type": the calls, the messages, or a new
 * message; each is synced together with the user's profile, and a new message that arrives gets
 * its media downloaded and its notification. A push of neither names a conversation by its numbers,
 * whose settings are read again from the server (invalidateSettings).
 */
class PushDataHandler(
    private val callSession: CallSessionManager,
    private val userRepository: Repository,
    private val callsSync: RecentCallDataSource,
    private val messagesSync: MessagesSync,
    private val messageStore: MessagesLocalDataSource,
    private val messageSender: MessageSender,
    private val newMessageNotifier: TranscriptionApi,
    private val numbers: NumberRepository,
    internal val messagesApi: MessagesRepository,
) {
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    fun processData(data: Map<String, String>) {
        // A payload a call provider takes is a call invitation and nothing else.
        if (callSession.startRecording(data)) return
        when (data[TYPE_KEY]) {
            CALLS_RELOAD -> scope.launch {
                callsSync.clearCalls()
                userRepository.syncUserProfile()
            }
            MESSAGES_RELOAD -> scope.launch {
                userRepository.syncUserProfile()
                messagesSync.syncMessages(false, false)
            }
            MESSAGES_NEW -> scope.launch {
                userRepository.syncUserProfile()
                syncNewMessages()
            }
            else -> scope.launch { invalidateSettings(data) }
        }
    }

    /**
     * Syncs the messages; each incoming one that was not stored before gets its media downloaded
     * and its notification.
     */
    private suspend fun syncNewMessages() {
        val storedIds = messageStore.getAllMessages().mapTo(HashSet()) { it.id }
        messagesSync.syncMessages(true, true).onSuccess {
            val own = numbers.observeOwnNumbers().first()
            val newMessages = messageStore.getAllMessages()
                .filter { it.id !in storedIds && it.numberTo in own }
            messageSender.processIncomingMessages(ArrayList(newMessages))
            newMessages.forEach { message ->
                newMessageNotifier.requestTranscription(
                    message.id,
                    message.numberFrom,
                    message.numberTo,
                    message.body.orEmpty(),
                    null,
                    message.createdAt,
                    null,
                )
            }
        }
    }

    internal companion object {
        private const val TYPE_KEY = "type"
        private const val CALLS_RELOAD = "calls_reload"
        private const val MESSAGES_RELOAD = "messages_reload"
        private const val MESSAGES_NEW = "messages_new"

        fun log(message: String) = Timber.d(message)
    }
}

/** The push handler under the name its conversation-settings handling (invalidateSettings) takes it by. */
typealias PushNotificationsInteractorImpl = PushDataHandler

/** A conversation's settings read again from the server and stored (the user's number first). */
internal suspend fun MessagesRepository.requestConversationSettingsUpdate(userNumber: String, contactNumber: String) =
    refreshChatInfo(userNumber, contactNumber)
