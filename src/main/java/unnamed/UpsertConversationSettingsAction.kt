/*
 * Saves the given conversation settings through the repository's upsert when invoked.
 */
package unnamed

internal class UpsertConversationSettingsAction(
    private val dao: ConversationSettingsRepository,
    private val settings: ConversationSettings
) {

    suspend operator fun invoke() {
        dao.upsert(settings)
    }
}
