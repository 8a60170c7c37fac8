package unnamed

/**
 * The messages orchestrator (MessagesInteractorImpl): sending and resending, the open conversation,
 * read marks, deletion and the message waiting to be sent once its chat opens.
 */
interface MessageSender {
    suspend fun resendMessage(phoneNumber: UserPhoneNumber, uuid: String): Result<Unit>

    /** Downloads a message's picture again (the image with this uuid), replacing any download still queued. */
    fun reloadImage(messageId: Long, imageUuid: String)

    suspend fun sendMessage(
        phoneNumber: UserPhoneNumber,
        receiver: String,
        smsFormattedMessages: List<String>
    ): Result<Unit>

    fun clearConversation()

    fun setConversation(number1: String, number2: String)

    suspend fun loadConversation(number1: String, number2: String): MessageWithMedia?

    /** Whether the two numbers are those of the open conversation, in either order. */
    fun isConversation(number1: String, number2: String): Boolean

    fun markMessagesAsRead(messages: List<Message>)

    fun markMessageAsRead(messageId: Long)

    suspend fun processIncomingMessages(messages: ArrayList<Message>)

    suspend fun deleteMessage(messageId: Long, userNumber: String)

    fun setPendingMessage(phoneNumber: UserPhoneNumber, receiver: String, text: String?, attachmentUri: String?)

    /** The pending message, handed out once. */
    fun takePendingMessage(): PendingMessage?
}
