package unnamed

import androidx.sqlite.SQLiteConnection

/**
 * Inserts one conversation's settings row through the repository's insert adapter.
 */
internal class SaveSettingsQuery(
    private val dao: ConversationSettingsRepository,
    private val settings: ConversationSettingsDb
) : (SQLiteConnection) -> Unit {

    override fun invoke(connection: SQLiteConnection) {
        dao.insertAdapter.insert(connection, settings)
    }
}
