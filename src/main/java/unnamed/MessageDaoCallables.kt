/*
 * Holds the statement bodies a generated DAO implementation runs on a database connection, most of
 * them a function from SQLiteConnection to one DAO call's result. Inserts and updates go through
 * the DAO's adapters; plain statements go through runStatement, and reads go through queryMessages
 * or queryMedia, which map rows by column name. Every helper prepares, binds, steps and closes its
 * own statement, closing it even when binding or reading throws.
 */
package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

// The statement bodies MessageDaoImpl runs on a database connection, one class per DAO method.

class InsertMediaCallable(val dao: MessageDaoImpl, val media: MessageMediaEntity) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) = dao.__insertAdapterOfMessageMediaDb.insert(connection, media)
}

/**
 * Returns the row id SQLite gave the inserted note.
 */
class InsertAiNoteCallable(val dao: MessageDaoImpl, val note: SmsChatAiNoteDb) : (SQLiteConnection) -> Long {
    override fun invoke(connection: SQLiteConnection): Long =
        dao.__insertAdapterOfSmsChatAiNoteDb.insertAndReturnId(connection, note)
}

class SaveAiNoteListCallable(val dao: MessageDaoImpl, val list: List<AiNoteActionEntity>) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) = dao.__insertAdapterOfSmsChatAiNoteActionDb.insert(connection, list)
}

/**
 * Inserts AI note rows, not messages, through the same note adapter as InsertAiNoteCallable, and
 * returns no ids.
 */
class InsertUserMessageListCallable(val dao: MessageDaoImpl, val list: List<SmsChatAiNoteDb>) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) = dao.__insertAdapterOfSmsChatAiNoteDb.insert(connection, list)
}

class InsertMessageMediaCallable(val dao: MessageDaoImpl, val list: List<MessageMediaEntity>) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) = dao.__insertAdapterOfMessageMediaDb.insert(connection, list)
}

/**
 * kind is the id the generated code gave this insert; every kind inserts the messages.
 */
class InsertUserMessagesCallable(val kind: Int, val dao: MessageDaoImpl, val list: List<ChatMessage>) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) = dao.__insertAdapterOfUserMessageDb.insert(connection, list)
}

/**
 * Updates the row with the media's uuid, and inserts the media when there is none.
 */
class UpsertMediaCallable(val dao: MessageDaoImpl, val media: MessageMediaEntity) : (SQLiteConnection) -> Unit {
    /**
     * handle returns the number of rows it updated, so 0 means no row had the key. For example, a
     * new media item updates 0 rows and is then inserted, while a known one updates 1 row and is
     * not inserted again.
     */
    override fun invoke(connection: SQLiteConnection) {
        if (dao.__updateAdapterOfMessageMediaDb.handle(connection, media) == 0) {
            dao.__insertAdapterOfMessageMediaDb.insert(connection, media)
        }
    }
}

/**
 * Updates the row with the message's uuid, and inserts the message when there is none.
 */
class UpsertUserMessageCallable(val dao: MessageDaoImpl, val message: ChatMessage) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        // Same order as UpsertMediaCallable: an existing row is overwritten in place, and a new
        // one is inserted once.
        if (dao.__updateAdapterOfUserMessageDb.handle(connection, message) == 0) {
            dao.__insertAdapterOfUserMessageDb.insert(connection, message)
        }
    }
}

class UpdateUserMessageCallable(val dao: MessageDaoImpl, val message: ChatMessage) : (SQLiteConnection) -> Unit {
    /**
     * Unlike the upsert, a message with no stored row is left out, because the updated-row count
     * is ignored.
     */
    override fun invoke(connection: SQLiteConnection) {
        dao.__updateAdapterOfUserMessageDb.handle(connection, message)
    }
}

class UpdateSentDateMillisCallable(val id: Long?, val sentDateMillis: Long) : (SQLiteConnection) -> Unit {
    /**
     * The placeholders bind in SQL order: the new time first, then the id.
     */
    override fun invoke(connection: SQLiteConnection) = runStatement(connection, "UPDATE UserMessageDb SET sentDateMillis = ? WHERE id = ?") {
        it.bindLong(1, sentDateMillis)
        // A null id is bound as NULL, and id = NULL is never true in SQL, so no row is updated.
        if (id == null) it.bindNull(2) else it.bindLong(2, id)
    }
}

class DeleteAllMessagesCallable : (SQLiteConnection) -> Unit {
    /**
     * Binds nothing, so the bind block is empty; the statement names only UserMessageDb.
     */
    override fun invoke(connection: SQLiteConnection) = runStatement(connection, "DELETE FROM UserMessageDb") {}
}

class DeleteMessageByIdCallable(val id: Long) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) = runStatement(connection, "DELETE FROM UserMessageDb WHERE id = ?") {
        it.bindLong(1, id)
    }
}

/** Links an AI note action to the calendar event made from it. */
class SetAiNoteActionCalendarEventCallable(val actionId: Long, val calendarEventId: Long) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) =
        runStatement(connection, "UPDATE SmsChatAiNoteActionDb SET calendarEventId = ? WHERE id = ?") {
            // The order follows the SQL text: the calendar event id goes in the SET, the action id
            // in the WHERE.
            it.bindLong(1, calendarEventId)
            it.bindLong(2, actionId)
        }
}

/**
 * sql comes from the caller and must hold one placeholder per id; an empty id list binds nothing.
 */
class DeleteUserMessagesByIdsCallable(val sql: String, val ids: List<Long>) : (SQLiteConnection) -> Unit {
    /**
     * Placeholders are 1-based, hence index + 1: ids [7, 9] bind 7 to ?1 and 9 to ?2.
     */
    override fun invoke(connection: SQLiteConnection) = runStatement(connection, sql) { statement ->
        ids.forEachIndexed { index, id -> statement.bindLong(index + 1, id) }
    }
}

/**
 * Runs the given UPDATE with one message id bound per placeholder; the ids arrive as text.
 */
class MarkReadLocallyCallable(val sql: String, val ids: List<String>) : (SQLiteConnection) -> Unit {
    /**
     * Each id is parsed with toLong, so a non-numeric id throws NumberFormatException before the
     * statement steps; "42" binds as 42.
     */
    override fun invoke(connection: SQLiteConnection) = runStatement(connection, sql) { statement ->
        ids.forEachIndexed { index, id -> statement.bindLong(index + 1, id.toLong()) }
    }
}

/**
 * Fixes the connection so the DAO's action loader can be passed as a function of the map alone.
 * The map is keyed by a long id, and its lists are filled in place.
 */
class LoadMessageAiNoteActionsChunk(val dao: MessageDaoImpl, val connection: SQLiteConnection) :
    (androidx.collection.LongSparseArray<MutableList<AiNoteActionEntity>>) -> Unit {
    override fun invoke(map: androidx.collection.LongSparseArray<MutableList<AiNoteActionEntity>>) =
        dao.loadAiNoteActions(connection, map)
}

/**
 * The same for AI notes, with the map keyed by string.
 */
class LoadMessageAiNotesChunk(val dao: MessageDaoImpl, val connection: SQLiteConnection) :
    (androidx.collection.ArrayMap<String, MutableList<SmsChatAiNoteWithDataDb>>) -> Unit {
    override fun invoke(map: androidx.collection.ArrayMap<String, MutableList<SmsChatAiNoteWithDataDb>>) =
        dao.loadAiNotes(connection, map)
}

class MessageByIdQuery(val id: Long, val dao: MessageDaoImpl) : (SQLiteConnection) -> ChatMessage? {
    /**
     * firstOrNull gives null when no row has the id.
     */
    override fun invoke(connection: SQLiteConnection): ChatMessage? =
        queryMessages(connection, dao, "SELECT * FROM UserMessageDb WHERE id = ?") { it.bindLong(1, id) }.firstOrNull()
}

class ReadMessagesQuery(val dao: MessageDaoImpl) : (SQLiteConnection) -> List<ChatMessage> {
    /**
     * Only rows marked read in the app, oldest first by sentDateMillis.
     */
    override fun invoke(connection: SQLiteConnection): List<ChatMessage> =
        queryMessages(connection, dao, "SELECT * FROM UserMessageDb WHERE isReadLocally = 1 ORDER BY sentDateMillis") {}
}

class UpdateMessagesCallable(val dao: MessageDaoImpl, val messages: List<ChatMessage>) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        // All given rows are updated through one adapter call; rows with no stored match change
        // nothing and are not inserted.
        dao.__updateAdapterOfUserMessageDb.handleMultiple(connection, messages)
    }
}

/**
 * Deletes each message by its uuid, the key the update adapter matches on too.
 */
class DeleteMessagesCallable(val dao: MessageDaoImpl, val messages: List<ChatMessage>) : (SQLiteConnection) -> Unit {
    /**
     * Prepares and runs one DELETE per message, so n messages cost n statements and an empty list
     * runs none.
     */
    override fun invoke(connection: SQLiteConnection) = messages.forEach { message ->
        runStatement(connection, "DELETE FROM UserMessageDb WHERE uuid = ?") { it.bindText(1, message.uuid) }
    }
}

class DeleteMessagesForNumberCallable(val number: String) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) =
        runStatement(connection, "DELETE FROM UserMessageDb WHERE sender = ? OR receiver = ?") {
            it.bindText(1, number)
            it.bindText(2, number)
        }
}

class AllMessagesQuery(val dao: MessageDaoImpl) : (SQLiteConnection) -> List<ChatMessage> {
    /**
     * There is no ORDER BY here, so the row order is whatever SQLite returns.
     */
    override fun invoke(connection: SQLiteConnection): List<ChatMessage> =
        queryMessages(connection, dao, "SELECT * FROM UserMessageDb") {}
}

class ObserveUserMessagesCallable(val dao: MessageDaoImpl) : (SQLiteConnection) -> List<ChatMessage> {
    override fun invoke(connection: SQLiteConnection): List<ChatMessage> =
        queryMessages(connection, dao, "SELECT * FROM UserMessageDb ORDER BY sentDateMillis") {}
}

/**
 * Every message sent from or to the number, oldest first. kind is the generated code's id.
 */
class MessagesByThreadQuery(val number: String, val dao: MessageDaoImpl, val kind: Int) : (SQLiteConnection) -> List<ChatMessage> {
    /**
     * kind is not read; only number selects the rows.
     */
    override fun invoke(connection: SQLiteConnection): List<ChatMessage> =
        queryMessages(connection, dao, "SELECT * FROM UserMessageDb WHERE sender = ? OR receiver = ? ORDER BY sentDateMillis") {
            it.bindText(1, number)
            it.bindText(2, number)
        }
}

/**
 * Every message sent from or to the number, oldest first, each with its media and AI notes.
 */
class ObserveMessageDetailsQuery(val number: String, val dao: MessageDaoImpl) : (SQLiteConnection) -> List<UserMessageWithMediaDb> {
    override fun invoke(connection: SQLiteConnection): List<UserMessageWithMediaDb> {
        // Messages are read first so their uuids can key the media and note lookups.
        val messages = queryMessages(connection, dao, "SELECT * FROM UserMessageDb WHERE sender = ? OR receiver = ? ORDER BY sentDateMillis") {
            it.bindText(1, number)
            it.bindText(2, number)
        }
        val media = androidx.collection.ArrayMap<String, MutableList<MessageMediaEntity>>()
        val notes = androidx.collection.ArrayMap<String, MutableList<SmsChatAiNoteWithDataDb>>()
        // Every uuid gets an empty list before loading, so a message with no media or notes still
        // maps to an empty list and getValue below does not throw. For example, messages a and b
        // where only a has media give media[a] = [m] and media[b] = [].
        messages.forEach {
            media[it.uuid] = ArrayList()
            notes[it.uuid] = ArrayList()
        }
        // Both loaders fill the prepared lists in place, on the same connection as the message
        // query.
        dao.loadMediaByMessageUuids(connection, media)
        dao.loadAiNotes(connection, notes)
        return messages.map { UserMessageWithMediaDb(it, media.getValue(it.uuid), notes.getValue(it.uuid)) }
    }
}

class CountUserMessagesQuery(val dao: MessageDaoImpl, val kind: Int) : (SQLiteConnection) -> Int {
    override fun invoke(connection: SQLiteConnection): Int {
        // Runs directly instead of through runStatement because it must read the single count
        // column; dao and kind are not read.
        val statement = connection.prepare("SELECT COUNT(*) FROM UserMessageDb")
        try {
            // When step finds no row the result is 0; the count is narrowed to Int with toInt.
            return if (statement.step()) statement.getLong(0).toInt() else 0
        } finally {
            statement.close()
        }
    }
}

class AllMediaQuery(val dao: MessageDaoImpl) : (SQLiteConnection) -> List<MessageMediaEntity> {
    override fun invoke(connection: SQLiteConnection): List<MessageMediaEntity> =
        queryMedia(connection, dao, "SELECT * FROM MessageMediaDb") {}
}

/**
 * As with DeleteUserMessagesByIdsCallable, sql must hold one placeholder per id, bound 1-based.
 */
class MediaByMessageIdsQuery(val sql: String, val ids: List<Long>, val dao: MessageDaoImpl) : (SQLiteConnection) -> List<MessageMediaEntity> {
    override fun invoke(connection: SQLiteConnection): List<MessageMediaEntity> =
        queryMedia(connection, dao, sql) { statement -> ids.forEachIndexed { index, id -> statement.bindLong(index + 1, id) } }
}

class MediaByMessageIdQuery(val messageId: Long, val dao: MessageDaoImpl) : (SQLiteConnection) -> MessageMediaEntity? {
    /**
     * LIMIT 1 returns one media row even when the message has several, and SQL leaves unspecified
     * which one.
     */
    override fun invoke(connection: SQLiteConnection): MessageMediaEntity? =
        queryMedia(connection, dao, "SELECT * FROM MessageMediaDb WHERE messageId = ? LIMIT 1") { it.bindLong(1, messageId) }.firstOrNull()
}

class MediaByUuidQuery(val uuid: String, val dao: MessageDaoImpl) : (SQLiteConnection) -> MessageMediaEntity? {
    override fun invoke(connection: SQLiteConnection): MessageMediaEntity? =
        queryMedia(connection, dao, "SELECT * FROM MessageMediaDb WHERE uuid = ?") { it.bindText(1, uuid) }.firstOrNull()
}

/**
 * Runs one statement for its effect, since a single step executes an UPDATE or DELETE and no rows
 * are read. Closing in finally releases the statement even when bind or step throws.
 */
private fun runStatement(connection: SQLiteConnection, sql: String, bind: (SQLiteStatement) -> Unit) {
    val statement = connection.prepare(sql)
    try {
        bind(statement)
        statement.step()
    } finally {
        statement.close()
    }
}

/**
 * Reads every UserMessageDb row the query returns, with its columns found by name.
 */
private fun queryMessages(
    connection: SQLiteConnection,
    dao: MessageDaoImpl,
    sql: String,
    bind: (SQLiteStatement) -> Unit,
): List<ChatMessage> {
    val statement = connection.prepare(sql)
    try {
        bind(statement)
        // Column indexes are looked up once, before stepping; getColumnIndexOrThrow fails fast
        // when the query does not return a column that is needed.
        val id = getColumnIndexOrThrow(statement, "id")
        val uuid = getColumnIndexOrThrow(statement, "uuid")
        val sender = getColumnIndexOrThrow(statement, "sender")
        val receiver = getColumnIndexOrThrow(statement, "receiver")
        val status = getColumnIndexOrThrow(statement, "status")
        val sentDateMillis = getColumnIndexOrThrow(statement, "sentDateMillis")
        val body = getColumnIndexOrThrow(statement, "body")
        // mediaItems is one text column, split on semicolons into the list of JSON strings that
        // MessageConverter decodes one by one.
        val mediaItems = getColumnIndexOrThrow(statement, "mediaItems")
        val isRead = getColumnIndexOrThrow(statement, "isRead")
        val isReadLocally = getColumnIndexOrThrow(statement, "isReadLocally")
        val isAiNotes = getColumnIndexOrThrow(statement, "isAiNotes")
        val result = ArrayList<ChatMessage>()
        // Each step moves to the next row. status is stored as an integer and turned into a status
        // by the DAO's converters, and the booleans are stored as integers where any nonzero value
        // is true.
        while (statement.step()) {
            result.add(
                ChatMessage(
                    statement.getLong(id),
                    statement.getText(uuid),
                    statement.getText(sender),
                    statement.getText(receiver),
                    dao.converters.toMessageStatus(statement.getLong(status).toInt()),
                    statement.getLong(sentDateMillis),
                    if (statement.isNull(body)) null else statement.getText(body),
                    SemicolonListUtils.splitBySemicolon(statement.getText(mediaItems)),
                    statement.getLong(isRead) != 0L,
                    statement.getLong(isReadLocally) != 0L,
                    statement.getLong(isAiNotes) != 0L,
                )
            )
        }
        // Rows are copied into ChatMessage objects before the statement is closed, so the list
        // stays valid afterwards.
        return result
    } finally {
        statement.close()
    }
}

/**
 * Reads every MessageMediaDb row the query returns, with its columns found by name.
 */
private fun queryMedia(
    connection: SQLiteConnection,
    dao: MessageDaoImpl,
    sql: String,
    bind: (SQLiteStatement) -> Unit,
): List<MessageMediaEntity> {
    val statement = connection.prepare(sql)
    try {
        bind(statement)
        val uuid = getColumnIndexOrThrow(statement, "uuid")
        val messageUuid = getColumnIndexOrThrow(statement, "messageUuid")
        val messageId = getColumnIndexOrThrow(statement, "messageId")
        val path = getColumnIndexOrThrow(statement, "path")
        val type = getColumnIndexOrThrow(statement, "type")
        val state = getColumnIndexOrThrow(statement, "state")
        val result = ArrayList<MessageMediaEntity>()
        // type is stored as text and state as an integer; the DAO's converters turn both back into
        // enums, and a null path stays null.
        while (statement.step()) {
            result.add(
                MessageMediaEntity(
                    statement.getText(uuid),
                    statement.getText(messageUuid),
                    statement.getLong(messageId),
                    if (statement.isNull(path)) null else statement.getText(path),
                    dao.converters.toMediaType(statement.getText(type)),
                    dao.converters.toMediaState(statement.getLong(state).toInt()),
                )
            )
        }
        return result
    } finally {
        statement.close()
    }
}
