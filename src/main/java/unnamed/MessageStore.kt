package unnamed

import kotlinx.coroutines.flow.Flow

interface MessageStore {
    
    /**
     * All suspend results are untyped, so callers cast them to the expected type.
     */
    suspend fun fetchMessages(contactId: String?, cursor: String?, limit: Boolean): Any?

    suspend fun sendMessage(to: String?, text: String?, attachInbox: Boolean): Any?
    
    suspend fun updateStatus(key: String, messageId: String): Any?
    
    fun observeMessages(): Flow<SmsEvent>

    /** The same, under the name the credits prompt (BottomSheetViewModel) reads it by. */
    fun events(): Flow<SmsEvent> = observeMessages()

    fun clear()

    fun deleteMessages(messages: ArrayList<*>)

    /** The credits a call from [from] to [to] costs (updateStatus), or null when unknown. */
    suspend fun countMessages(from: String, to: String): Int? = updateStatus(from, to) as Int?

    /** Whether the credits allow a message from [sender] to [receiver] (else the credits sheet opens). */
    suspend fun hasEnoughBalance(sender: String, receiver: String, afterSms: Boolean): Boolean =
        sendMessage(sender, receiver, afterSms) == true

    suspend fun checkCallPermission(sender: String, receiver: String): Boolean = hasEnoughBalance(sender, receiver, false)

    /** The same check under the name the new-call sheet calls it by. */
    suspend fun check(sender: String, receiver: String, afterSms: Boolean): Boolean = hasEnoughBalance(sender, receiver, afterSms)
}

/** The credits check before a call or message, as the new-call sheet names it. */
typealias NumberValidator = MessageStore
