/*
 * Room-style DAO backed by the ConversationSettingsDb table. Reads come back as a Flow that
 * re-queries when that table changes. Writes run as suspending, non-read-only transactional
 * operations. InsertAdapter binds entity fields to the INSERT statement.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

internal class ConversationSettingsRepository(
    val database: RoomDatabase
) : ConversationSettingsDao {
    @JvmField
    val insertAdapter = InsertAdapter(8)

    /**
     * The Flow re-emits whenever the listed table is invalidated. It yields null when no row
     * matches the sender/receiver pair.
     */
    override fun observeSettings(sender: String, receiver: String): Flow<ConversationSettingsDb?> {
        val tableNames = arrayOf("ConversationSettingsDb")
        val query = ObserveSettingsQuery(sender, receiver, this)
        return createFlow(database, false, tableNames, query)
    }

    /**
     * The untyped result from performSuspending is cast to Int, so the update block must return an
     * Int.
     */
    override suspend fun setAiNotesStatus(
        sender: String,
        receiver: String,
        aiNotesStatus: ConversationSettingsDb.AiNotesStatus
    ): Int = performSuspending<Any?>(database, false, true, UpdateAiNotesStatusQuery(this, aiNotesStatus, sender, receiver)) as Int

    override suspend fun insertSettings(settings: ConversationSettingsDb) {
        // Runs the interface's default insertSettings inside one transaction, so its steps commit
        // or roll back together.
        performInTransactionSuspending(database) {
            super<ConversationSettingsDao>.insertSettings(settings)
        }
    }

    override suspend fun saveSettings(settings: ConversationSettingsDb) {
        performSuspending(database, false, true, ItemClickHandler(this, settings))
    }

    class InsertAdapter(kind: Int) : EntityInsertAdapter<ConversationSettingsDb>() {
        /**
         * Bind indexes 1 to 4 must follow the column order in createQuery. The status is stored as
         * its constant name, and the exhaustive when means a new AiNotesStatus constant will not
         * compile until it gets a branch here.
         */
        override fun bind(statement: SQLiteStatement, entity: ConversationSettingsDb) {
            val settings = entity
            statement.bindLong(1, settings.id)
            statement.bindText(2, settings.sender)
            statement.bindText(3, settings.receiver)
            val status = when (settings.aiNotesStatus) {
                ConversationSettingsDb.AiNotesStatus.READY -> "READY"
                ConversationSettingsDb.AiNotesStatus.PENDING -> "PENDING"
                ConversationSettingsDb.AiNotesStatus.NO_RESULT -> "NO_RESULT"
            }
            statement.bindText(4, status)
        }

        override fun createQuery(): String {
            // nullif(?, 0) binds id 0 as NULL, so SQLite generates a new id. A nonzero id, for
            // example 5, is inserted as given, and if 5 already exists the statement aborts.
            return "INSERT OR ABORT INTO `ConversationSettingsDb` (`id`,`sender`,`receiver`,`aiNotesStatus`) VALUES (nullif(?, 0),?,?,?)"
        }
    }
}
