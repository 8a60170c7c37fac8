package unnamed

interface ConversationSettingsDao {
    suspend fun upsertSettings(settings: ConversationSettings): Long

    /**
     * Returns the number of rows updated.
     */
    suspend fun updateSettings(conversationId: String, userNumber: String, state: ConversationSettings.State): Int

    /**
     * Update first. An insert happens only when the update changed zero rows.
     */
    suspend fun upsert(settings: ConversationSettings) {
        if (updateSettings(settings.conversationId, settings.userNumber, settings.state) == 0) {
            // Nothing was updated, so the record is inserted
            upsertSettings(
                ConversationSettings(
                    settings.conversationId,
                    settings.userNumber,
                    settings.state
                )
            )
        }
    }

    fun observeSettings(conversationId: String, userNumber: String): Flow<ConversationSettings?>
}
