/*
 * Prepares one SELECT on the given connection, maps the first matching row into
 * ConversationSettingsDb and closes the statement in the finally block, whether or not a row is
 * found.
 */
package unnamed

import androidx.sqlite.SQLiteConnection

/**
 * Reads the settings row of one conversation, stored with the two numbers in either order; null
 * when there is none.
 */
internal class ObserveSettingsQuery(
    private val sender: String,
    private val receiver: String,
    private val dao: ConversationSettingsRepository
) : (SQLiteConnection) -> ConversationSettingsDb? {

    override fun invoke(connection: SQLiteConnection): ConversationSettingsDb? {
        val statement = connection.prepare(
            "SELECT * FROM ConversationSettingsDb WHERE (sender = ? AND receiver = ?) OR (sender = ? AND receiver = ?) LIMIT 1"
        )
        try {
            // Slots 1 and 2 take the pair as given and slots 3 and 4 take it swapped, so a row
            // stored as (B, A) also matches sender A and receiver B.
            statement.bindText(1, sender)
            statement.bindText(2, receiver)
            statement.bindText(3, receiver)
            statement.bindText(4, sender)
            if (!statement.step()) return null
            // Columns are read by position: id, sender, receiver, then the status name, which
            // valueOf turns into an AiNotesStatus entry or throws on if no entry has that name.
            return ConversationSettingsDb(
                id = statement.getLong(0),
                sender = statement.getText(1),
                receiver = statement.getText(2),
                aiNotesStatus = ConversationSettingsDb.AiNotesStatus.valueOf(statement.getText(3))
            )
        } finally {
            statement.close()
        }
    }
}
