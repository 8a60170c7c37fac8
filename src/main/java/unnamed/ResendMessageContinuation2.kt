package unnamed

/** Resends a message, requests a profile sync on success and emits the result. */
class ResendMessageContinuation2(
    val messagesInteractor: MessagesInteractorImpl,
    val message: Session,
    val messageId: String,
) {
    suspend operator fun invoke() {
        val result = messagesInteractor.repository.resend(message, messageId)
        // A profile sync is requested only after a successful resend.
        if (result.isSuccess) {
            messagesInteractor.sender.requestProfileSync()
            MessagesInteractorImpl.logSendInfo("resendMessage: success, syncUserProfile requested")
        }
        result.exceptionOrNull()?.let { MessagesInteractorImpl.logSendError("resendMessage: failed", it) }
        // The result is emitted whether the resend succeeded or failed, after logging.
        messagesInteractor.channel.emit(result)
    }
}
