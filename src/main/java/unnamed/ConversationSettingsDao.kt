/*
 * Stores the settings of each sender and receiver pair and observes them as a flow. insertSettings
 * works as an upsert of the AI notes status: it updates first and saves a new record only when no
 * row matched.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

interface ConversationSettingsDao {
    suspend fun saveSettings(settings: ConversationSettingsDb)

    /**
     * Returns the number of rows updated, so 0 means no record exists for the pair.
     */
    suspend fun setAiNotesStatus(sender: String, receiver: String, aiNotesStatus: ConversationSettingsDb.AiNotesStatus): Int

    suspend fun insertSettings(settings: ConversationSettingsDb) {
        if (setAiNotesStatus(settings.sender, settings.receiver, settings.aiNotesStatus) == 0) {
            // Nothing was updated, so the record is inserted
            saveSettings(
                ConversationSettingsDb(
                    sender = settings.sender,
                    receiver = settings.receiver,
                    aiNotesStatus = settings.aiNotesStatus
                )
            )
        }
    }

    fun observeSettings(sender: String, receiver: String): Flow<ConversationSettingsDb?>
}
