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

    fun clear()

    fun deleteMessages(messages: ArrayList<*>)
}
