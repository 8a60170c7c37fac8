/*
 * Declares the storage contract for messages, chat entries, conversation settings, records and
 * account requests. Flow-returning methods give observable streams. Suspend methods do one-shot
 * reads and writes. Reads return nullable lists or single items. Writes return Any?, so the
 * contract gives their result no typed meaning.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

interface ConversationDao {

    fun observeMessages(): Flow<List<Message>>

    /**
     * Lookups return null-capable results, so callers must handle null as well as an empty list.
     */
    suspend fun getMessages(firstArg: String, secondArg: String): List<Message>?

    suspend fun applyMessages(items: ArrayList<*>): Any?

    suspend fun updateMessages(chatList: ArrayList<*>): Any?

    suspend fun findByNumber(value: Long): Any?

    suspend fun storeMessages(messages: ArrayList<*>): Any?

    suspend fun getMessage(item: String): Message?

    suspend fun saveConversation(chat: ConversationSettings): Any?

    suspend fun removeByValue(value: String): Any?

    suspend fun getMessagesFor(chatId: String): List<Message>?

    fun observeChatEntries(firstArg: String, secondArg: String): Flow<List<ChatEntry>>

    /**
     * Several write methods take star-projected ArrayList or List, so element types are not
     * checked at compile time.
     */
    suspend fun resetByValue(value: String): Any?

    suspend fun saveMessage(message: Message): Any?

    suspend fun clear(): Any?

    suspend fun saveRecord(record: ConversationRecord): Any?

    suspend fun applyRecord(record: ConversationRecord): Any?

    fun observeConversation(from: String, to: String): Flow<ConversationSettings>

    suspend fun removeByNumber(id: Long): Any?

    suspend fun getAllMessages(): List<Message>?

    suspend fun getChatEntry(firstArg: String, secondArg: String): ChatEntry?

    suspend fun insertMessages(messages: ArrayList<*>): Any?

    suspend fun getMessageFor(ids: List<String>): Message?

    suspend fun storeItems(list: List<*>): Any?

    suspend fun findInRange(start: Long, end: Long): Any?

    suspend fun saveAccountRequest(request: AccountRequest): Any?

    fun observeChatEntriesFor(name: String): Flow<List<ChatEntry>>

    /**
     * Streams messages keyed by one string, unlike observeMessagesBetween, which takes two.
     */
    fun observeMessagesFor(messageId: String): Flow<List<Message>>

    /**
     * Takes numeric Long ids even though the parameter is named chatId.
     */
    suspend fun getMessagesByIds(chatId: List<Long>): List<Message>?

    fun observeMessagesBetween(firstArg: String, secondArg: String): Flow<List<Message>>

    suspend fun updateMessage(message: Message): Any?

    suspend fun removeMessage(messageId: String): Any?

    suspend fun applyItems(list: List<*>): Any?

    fun observeLatestMessages(): Flow<List<Message>>

    /**
     * This is declared separately from clear(), and the contract alone does not say what either
     * one removes.
     */
    suspend fun clearMessages(): Any?

}
