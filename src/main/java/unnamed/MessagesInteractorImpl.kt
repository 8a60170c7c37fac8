/*
 * Coordinates message handling. Sends and resends run as async jobs on an IO scope, and the caller
 * awaits and logs their results. Read marks and deletions are launched in the background, and each
 * read mark then enqueues a unique WorkManager job. The class also holds two pieces of in-memory
 * state, the open conversation pair and one pending outgoing message, and passes media download
 * scheduling to the scheduler.
 */
package unnamed

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.belrelix.second.phone.secondphone.data.worker.ReadMessagesDataWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Главный оркестратор работы с сообщениями
 */
class MessagesInteractorImpl(
    private val context: Context,
    private val repository: MessagesRepository,
    private val sender: MessagesRepository,
    private val settings: MediaDownloadScheduler
) : MessageSender {
    /**
     * SupervisorJob keeps a failing child, such as one send, from cancelling the scope and the
     * other launched jobs.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val channel = MutableSharedFlow<Result<Unit>>(0)
    /**
     * This is held only in memory, cleared by clearConversation, and compared without regard to
     * order by isConversation.
     */
    private var conversation: ConversationNumbers? = null
    /**
     * This holds at most one message; setPendingMessage replaces any earlier one and
     * takePendingMessage hands it out once.
     */
    private var pendingMessage: PendingMessage? = null

    /**
     * This only forwards to the scheduler, which identifies the image by message id and uuid.
     */
    override fun reloadImage(messageId: Long, imageUuid: String) {
        settings.schedule(messageId, imageUuid)
    }

    override suspend fun resendMessage(
        phoneNumber: UserPhoneNumber,
        uuid: String
    ): Result<Unit> {
        logSendInfo(
            "resendMessage: start sender=${phoneNumber.number}, uuid=$uuid, " +
                    "provider=${phoneNumber.numberProvider}, isFree=${phoneNumber.isFreeTariff}"
        )
        // The send runs on the IO scope, and this call suspends until the result of this send
        // is ready.
        val result = scope.async {
            // An exception thrown inside is rethrown by await, so only a returned failure Result
            // reaches onFailure.
            sender.resendMessage(phoneNumber, uuid)
        }
        // Ждём результат этой отправки
        return result.await()
            .onSuccess {
                logSendInfo("resendMessage: result delivered success")
            }.onFailure {
                logSendError("resendMessage: result delivered failure", it)
            }
    }

    override suspend fun sendMessage(
        phoneNumber: UserPhoneNumber,
        receiver: String,
        smsFormattedMessages: List<String>
    ): Result<Unit> {
        logSendInfo(
            "sendMessages: start sender=${phoneNumber.number}, receiver=$receiver, " +
                    "count=${smsFormattedMessages.count()}, provider=${phoneNumber.numberProvider}, " +
                    "isFree=${phoneNumber.isFreeTariff}"
        )
        // The result of sendMessages reaches the caller through its own deferred, the same way
        // as in resendMessage.
        val result = scope.async {
            sender.sendMessages(phoneNumber, receiver, smsFormattedMessages)
        }
        // Ждём результат этой отправки
        return result.await()
            .onSuccess {
                logSendInfo("sendMessages: result delivered success")
            }.onFailure {
                logSendError("sendMessages: result delivered failure", it)
            }
    }

    override fun clearConversation() {
        conversation = null
    }

    override fun setConversation(number1: String, number2: String) {
        conversation = ConversationNumbers(number1, number2)
    }

    override suspend fun loadConversation(number1: String, number2: String): MessageWithMedia? {
        return repository.getLastConversationMessage(number1, number2)
    }

    override fun isConversation(number1: String, number2: String): Boolean {
        // This destructures the stored pair; with no conversation set, any pair is reported as not
        // matching.
        val (n1, n2) = conversation ?: return false
        // Either order matches, so setConversation("a", "b") also matches isConversation("b",
        // "a").
        return (n1 == number1 && n2 == number2) ||
                (n1 == number2 && n2 == number1)
    }

    override fun markMessagesAsRead(messages: List<Message>) {
        scope.launch {
            // An empty list neither touches the repository nor enqueues sync work.
            if (messages.isEmpty()) return@launch
            val messagesRead = messages.map { it.id }
            // The sync work is enqueued only after markAsRead returns, so it never starts before
            // the local update.
            repository.markAsRead(messagesRead)
            enqueueReadMessagesWork(context)
        }
    }

    override fun markMessageAsRead(messageId: Long) {
        scope.launch {
            repository.markAsRead(listOf(messageId))
            enqueueReadMessagesWork(context)
        }
    }

    override suspend fun processIncomingMessages(messages: ArrayList<Message>) {
        // Returns as soon as the coroutine is launched, without waiting for the media downloads to
        // be scheduled.
        scope.launch {
            // Each media item becomes a (message id, item uuid) pair, so a message with three
            // items gives three entries and a message with none gives none.
            settings.scheduleAll(
                ArrayList<Pair<Number, String>>(messages.flatMap { message -> message.mediaItems.map { message.id to it.uuid } })
            )
        }
    }

    override suspend fun deleteMessage(messageId: Long, userNumber: String) {
        // This returns before the deletion finishes, so callers cannot observe its outcome.
        scope.launch {
            repository.deleteMessage(messageId, userNumber)
        }
    }

    override fun setPendingMessage(
        phoneNumber: UserPhoneNumber,
        receiver: String,
        text: String?,
        attachmentUri: String?
    ) {
        pendingMessage = PendingMessage(
            sender = phoneNumber,
            receiver = receiver,
            text = text,
            imagePath = attachmentUri
        )
    }

    override fun takePendingMessage(): PendingMessage? {
        // Reading and then clearing means each pending message is returned once; a second call
        // returns null.
        val pending = pendingMessage
        pendingMessage = null
        return pending
    }

    // Ставит уникальную задачу синхронизации прочитанных сообщений, заменяя предыдущую
    private fun enqueueReadMessagesWork(context: Context) {
        val workManager = WorkManager.getInstance(context)
        val builder = OneTimeWorkRequest.Builder(ReadMessagesDataWorker::class.java)
        builder.defaultSetup()
        workManager.beginUniqueWork("READ_MESSAGES", ExistingWorkPolicy.REPLACE, builder.build()).enqueue()
    }

    private fun logSendInfo(message: String) {
        // Both log helpers use the same tag, so the whole send flow can be filtered in one place.
        Timber.tag("SmsSendFlow").d(message)
    }

    private fun logSendError(message: String, error: Throwable) {
        Timber.tag("SmsSendFlow").e(error, message)
    }

}
