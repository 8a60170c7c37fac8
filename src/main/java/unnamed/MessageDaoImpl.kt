/*
 * Implements MessageDao on a RoomDatabase. Writes pass read-only false and transaction true to
 * performSuspending, or to performBlocking in one case. Reads pass read-only true and no
 * transaction. Observe methods hand a query to createFlow, which runs it again whenever one of the
 * named tables changes. The insert and update adapters built in init turn entities into bound SQL
 * parameters, and the callables are constructed with this DAO. List-taking methods build an IN
 * clause with one placeholder per element. The three load methods fill caller-supplied maps with
 * related rows, and loadAiNotes calls loadAiNoteActions so that each note comes with its actions.
 */
package unnamed

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

class MessageDaoImpl(
    __db: RoomDatabase,
) : MessageDao() {
    /**
     * The database that every method in this class runs against. The constructor only stores it
     * and builds the adapters, so no SQL runs until a method is called.
     */
    @JvmField
    val __db: RoomDatabase

    /**
     * Used in loadMediaByMessageUuids to turn the stored type text and state number back into
     * MediaType and MessageMediaState. The adapters write those two values through type.value and
     * state.value.
     */
    @JvmField
    val converters: StatusMapper = StatusMapper()

    @JvmField
    val __jsonListConverter: JsonListConverter = JsonListConverter()

    @JvmField
    val __insertAdapterOfUserMessageDb: EntityInsertAdapter<ChatMessage>
    @JvmField
    val __insertAdapterOfMessageMediaDb: EntityInsertAdapter<MessageMediaEntity>
    @JvmField
    val __insertAdapterOfSmsChatAiNoteDb: AiNoteInsertAdapter = AiNoteInsertAdapter(8)
    @JvmField
    val __insertAdapterOfSmsChatAiNoteActionDb: AiNoteActionInsertAdapter =
        AiNoteActionInsertAdapter(8)

    @JvmField
    val __updateAdapterOfUserMessageDb: EntityDeleteOrUpdateAdapter<ChatMessage>

    @JvmField
    val __updateAdapterOfMessageMediaDb: EntityDeleteOrUpdateAdapter<MessageMediaEntity>


    /**
     * Builds the entity adapters once per DAO instance. Each adapter pairs a fixed SQL string with
     * a bind method whose parameter order must match that string's column list.
     */
    init {
        this.__db = __db
        // Writes every ChatMessage column. On a uniqueness conflict, SQLite's REPLACE deletes the
        // existing row and inserts this one. id is bound as given, with no nullif, so an id of 0
        // is stored as 0.
        this.__insertAdapterOfUserMessageDb = object :
            EntityInsertAdapter<ChatMessage>() {
            
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `UserMessageDb` (`id`,`uuid`,`sender`,`receiver`,`status`,`sentDateMillis`,`body`,`mediaItems`,`isRead`,`isReadLocally`,`isAiNotes`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

            override fun bind(statement: SQLiteStatement, item: ChatMessage) {
                val entity = item
                statement.bindLong(1, entity.id)
                statement.bindText(2, entity.uuid)
                statement.bindText(3, entity.sender)
                statement.bindText(4, entity.receiver)
                // status is stored as its numeric value, not as its name.
                statement.bindLong(5, entity.status.value.toLong())
                statement.bindLong(6, entity.sentDateMillis)
                // body is the only nullable message column, so it needs an explicit bindNull; the
                // other strings are bound directly.
                val _tmpBody: String? = entity.body
                if (_tmpBody == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpBody)
                }
                // mediaItems is flattened into one text column by
                // JsonListConverter.joinWithSemicolon. The update adapter makes the same call, so
                // both paths store the same format.
                statement.bindText(8, JsonListConverter.joinWithSemicolon(entity.mediaItems))
                // SQLite has no boolean type, so isRead, isReadLocally and isAiNotes are stored as
                // 1 or 0.
                val _tmp: Int = if (entity.isRead) 1 else 0
                statement.bindLong(9, _tmp.toLong())
                val _tmp_1: Int = if (entity.isReadLocally) 1 else 0
                statement.bindLong(10, _tmp_1.toLong())
                val _tmp_2: Int = if (entity.isAiNotes) 1 else 0
                statement.bindLong(11, _tmp_2.toLong())
            }
        }
        // Media rows carry both messageUuid and messageId, so they can be found through either
        // one. type is stored as its text value and state as a number, and a null path becomes SQL
        // NULL.
        this.__insertAdapterOfMessageMediaDb = object :
            EntityInsertAdapter<MessageMediaEntity>() {
            
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `MessageMediaDb` (`uuid`,`messageUuid`,`messageId`,`path`,`type`,`state`) VALUES (?,?,?,?,?,?)"

            override fun bind(statement: SQLiteStatement, item: MessageMediaEntity) {
                val entity = item
                statement.bindText(1, entity.uuid)
                statement.bindText(2, entity.messageUuid)
                statement.bindLong(3, entity.messageId)
                val _tmpPath: String? = entity.path
                if (_tmpPath == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpPath)
                }
                statement.bindText(5, entity.type.value)
                statement.bindLong(6, entity.state.value.toLong())
            }
        }
        // Rows are found by uuid, not by id. Parameter 12 repeats entity.uuid for the WHERE
        // clause, so an update never changes a row's uuid, but it can rewrite its id. A message
        // whose uuid has no row changes nothing, and OR ABORT makes a constraint violation abort
        // the statement.
        this.__updateAdapterOfUserMessageDb = object :
            EntityDeleteOrUpdateAdapter<ChatMessage>() {
            
            override fun createQuery(): String =
                "UPDATE OR ABORT `UserMessageDb` SET `id` = ?,`uuid` = ?,`sender` = ?,`receiver` = ?,`status` = ?,`sentDateMillis` = ?,`body` = ?,`mediaItems` = ?,`isRead` = ?,`isReadLocally` = ?,`isAiNotes` = ? WHERE `uuid` = ?"

            override fun bind(statement: SQLiteStatement, item: ChatMessage) {
                val entity = item
                statement.bindLong(1, entity.id)
                statement.bindText(2, entity.uuid)
                statement.bindText(3, entity.sender)
                statement.bindText(4, entity.receiver)
                statement.bindLong(5, entity.status.value.toLong())
                statement.bindLong(6, entity.sentDateMillis)
                val _tmpBody: String? = entity.body
                if (_tmpBody == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpBody)
                }
                statement.bindText(8, JsonListConverter.joinWithSemicolon(entity.mediaItems))
                val _tmp: Int = if (entity.isRead) 1 else 0
                statement.bindLong(9, _tmp.toLong())
                val _tmp_1: Int = if (entity.isReadLocally) 1 else 0
                statement.bindLong(10, _tmp_1.toLong())
                val _tmp_2: Int = if (entity.isAiNotes) 1 else 0
                statement.bindLong(11, _tmp_2.toLong())
                statement.bindText(12, entity.uuid)
            }
        }
        // Uses the same scheme as the message update: parameter 7 is the uuid that selects the
        // row, so a media item whose uuid is not stored updates nothing.
        this.__updateAdapterOfMessageMediaDb = object :
            EntityDeleteOrUpdateAdapter<MessageMediaEntity>() {
            
            override fun createQuery(): String =
                "UPDATE OR ABORT `MessageMediaDb` SET `uuid` = ?,`messageUuid` = ?,`messageId` = ?,`path` = ?,`type` = ?,`state` = ? WHERE `uuid` = ?"

            override fun bind(statement: SQLiteStatement, item: MessageMediaEntity) {
                val entity = item
                statement.bindText(1, entity.uuid)
                statement.bindText(2, entity.messageUuid)
                statement.bindLong(3, entity.messageId)
                val _tmpPath: String? = entity.path
                if (_tmpPath == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpPath)
                }
                statement.bindText(5, entity.type.value)
                statement.bindLong(6, entity.state.value.toLong())
                statement.bindText(7, entity.uuid)
            }
        }
        // These two MessageMediaDb adapters are built but never stored.
        object : EntityInsertAdapter<MessageMediaEntity>() {

            override fun createQuery(): String =
                "INSERT INTO `MessageMediaDb` (`uuid`,`messageUuid`,`messageId`,`path`,`type`,`state`) VALUES (?,?,?,?,?,?)"

            override fun bind(statement: SQLiteStatement, item: MessageMediaEntity) {
                val entity = item
                statement.bindText(1, entity.uuid)
                statement.bindText(2, entity.messageUuid)
                statement.bindLong(3, entity.messageId)
                val _tmpPath: String? = entity.path
                if (_tmpPath == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpPath)
                }
                statement.bindText(5, entity.type.value)
                statement.bindLong(6, entity.state.value.toLong())
            }
        }
        object : EntityDeleteOrUpdateAdapter<MessageMediaEntity>() {

            override fun createQuery(): String =
                "UPDATE `MessageMediaDb` SET `uuid` = ?,`messageUuid` = ?,`messageId` = ?,`path` = ?,`type` = ?,`state` = ? WHERE `uuid` = ?"

            override fun bind(statement: SQLiteStatement, item: MessageMediaEntity) {
                val entity = item
                statement.bindText(1, entity.uuid)
                statement.bindText(2, entity.messageUuid)
                statement.bindLong(3, entity.messageId)
                val _tmpPath: String? = entity.path
                if (_tmpPath == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpPath)
                }
                statement.bindText(5, entity.type.value)
                statement.bindLong(6, entity.state.value.toLong())
                statement.bindText(7, entity.uuid)
            }
        }
    }

    /**
     * Passes false for read-only and true for a transaction, so the insert runs inside a
     * transaction. The work is done by InsertMediaCallable, which is constructed with this DAO.
     */
    public override suspend fun insertMedia(media: MessageMediaEntity) {
        performSuspending(
            __db,
            false,
            true,
            InsertMediaCallable(this, media)
        )
    }

    public override suspend fun insertAiNote(note: SmsChatAiNoteDb): Long =
        performSuspending(
            __db,
            false,
            true,
            InsertAiNoteCallable(this, note)
        )

    /**
     * The whole list goes to one callable and one performSuspending call, which wraps it in a
     * single transaction.
     */
    public override suspend fun insertAiNoteActions(list: List<AiNoteActionEntity>) {
        performSuspending(
            __db,
            false,
            true,
            SaveAiNoteListCallable(this, list)
        )
    }

    /**
     * Builds the UPDATE with one placeholder per element; for example, three entries give IN
     * (?,?,?). The same list is given to MarkReadLocallyCallable, so the count of bound values
     * matches. SQLite accepts an empty IN list, which matches no rows.
     */
    public override suspend fun markReadLocally(list: List<String>) {
        val _stringBuilder = StringBuilders.startBuilder("UPDATE UserMessageDb SET isReadLocally = 1 WHERE id IN (")
        appendPlaceholders(_stringBuilder, list.size)
        val _sql: String = _stringBuilder.append(")").toString()
        performSuspending(
            __db,
            false,
            true,
            MarkReadLocallyCallable(_sql, list)
        )
    }

    public override suspend fun upsertMedia(media: MessageMediaEntity) {
        performSuspending(
            __db,
            false,
            true,
            UpsertMediaCallable(this, media)
        )
    }

    public override suspend fun insertMessage(message: ChatMessage) {
        performSuspending(
            __db,
            false,
            true,
            UpsertUserMessageCallable(this, message)
        )
    }

    /**
     * This is the only method here that uses performBlocking. The calling thread waits until the
     * transaction finishes instead of suspending.
     */
    public override fun updateMessageTimestamp(id: Long?, sentDateMillis: Long) {
        performBlocking(
            __db,
            false,
            true,
            UpdateSentDateMillisCallable(id, sentDateMillis)
        )
    }

    public override suspend fun insertMessages(list: List<ChatMessage>) {
        performSuspending(
            __db,
            false,
            true,
            InsertUserMessagesCallable(1, this, list)
        )
    }

    /**
     * Appends to each list in map, keyed by message uuid, the MessageMediaDb rows whose
     * messageUuid equals that key. Rows are only added under keys already present, so the caller
     * must create the lists first. An empty map returns at once without a query.
     */
    public fun loadMediaByMessageUuids(
        connection: SQLiteConnection,
        map: ArrayMap<String, MutableList<MessageMediaEntity>>,
    ) {
        if (map.isEmpty()) {
            return
        }
        // Large key sets are loaded in chunks.
        if (map.size > 999) {
            // recursiveFetchArrayMap splits the keys into batches of at most 999 and runs
            // LoadMessageMediaChunk on each batch. This keeps every IN list within SQLite's
            // traditional limit of 999 host parameters; for example, 2500 keys become queries of
            // 999, 999 and 502.
            recursiveFetchArrayMap(map, true,
                LoadMessageMediaChunk(this, connection) as (ArrayMap<String, MutableList<MessageMediaEntity>>) -> Unit
            )
            return
        }
        // This column order fixes the positional reads below: 0 uuid, 1 messageUuid, 2 messageId,
        // 3 path, 4 type, 5 state.
        val _stringBuilder = StringBuilders.startBuilder("SELECT `uuid`,`messageUuid`,`messageId`,`path`,`type`,`state` FROM `MessageMediaDb` WHERE `messageUuid` IN (")
        val _inputSize: Int = map.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        var _argIndex: Int = 1
        // Keys are bound in the map's iteration order, starting at parameter 1. Each key fills one
        // of the _inputSize placeholders.
        for (_item in map.keys) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        // The try starts after binding, so the finally closes the statement on every exit,
        // including the early return below.
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "messageUuid")
            // getColumnIndex gives -1 when the result has no messageUuid column; the method then
            // returns with the lists left untouched.
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                // Each row goes to its owner's list through the messageUuid it carries. A key with
                // no entry in map is skipped.
                val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                val _tmpRelation: MutableList<MessageMediaEntity>? = map[_tmpKey]
                if (_tmpRelation != null) {
                    val _tmpUuid: String
                    _tmpUuid = _stmt.getText(0)
                    val _tmpMessageUuid: String
                    _tmpMessageUuid = _stmt.getText(1)
                    val _tmpMessageId: Long
                    _tmpMessageId = _stmt.getLong(2)
                    // path is the only nullable media column, so isNull is checked before it is
                    // read.
                    val _tmpPath: String?
                    if (_stmt.isNull(3)) {
                        _tmpPath = null
                    } else {
                        _tmpPath = _stmt.getText(3)
                    }
                    val _tmpType: MediaType
                    // Reverses the adapters' type.value and state.value through converters. The
                    // stored state is read as a Long and narrowed to Int before it is mapped.
                    val _tmp: String
                    _tmp = _stmt.getText(4)
                    _tmpType = converters.toMediaType(_tmp)
                    val _tmpState: MessageMediaState
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(5).toInt()
                    _tmpState = converters.toMediaState(_tmp_1)
                    _tmpRelation.add(MessageMediaEntity(_tmpUuid, _tmpMessageUuid, _tmpMessageId, _tmpPath, _tmpType, _tmpState))
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Follows the same pattern as loadMediaByMessageUuids, but is keyed by note id in a
     * LongSparseArray and matched against noteId. loadAiNotes calls it with an array it seeds
     * itself, one empty list per note.
     */
    public fun loadAiNoteActions(
        connection: SQLiteConnection,
        map: LongSparseArray<MutableList<AiNoteActionEntity>>,
    ) {
        if (map.isEmpty()) {
            return
        }
        // Large key sets are loaded in chunks.
        if (map.size() > 999) {
            // Larger key sets are split into batches of at most 999 ids and handed to
            // LoadMessageAiNoteActionsChunk, as the media loader does.
            recursiveFetchLongSparseArray(map, true,
                LoadMessageAiNoteActionsChunk(this, connection))
            return
        }
        val _stringBuilder = StringBuilders.startBuilder("SELECT `id`,`type`,`label`,`value`,`text`,`noteId`,`calendarEventId` FROM `SmsChatAiNoteActionDb` WHERE `noteId` IN (")
        val _inputSize: Int = map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        var _argIndex: Int = 1
        // LongSparseArray keeps its keys sorted, so walking keyAt binds the note ids in ascending
        // order.
        for (_mapIndex in 0 until map.size()) {
            val _item: Long = map.keyAt(_mapIndex)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        try {
            // If the noteId column is missing, the method returns, and the finally still closes
            // the statement.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "noteId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
                val _tmpRelation: MutableList<AiNoteActionEntity>? = map.get(_tmpKey)
                if (_tmpRelation != null) {
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(0)
                    val _tmpType: String
                    _tmpType = _stmt.getText(1)
                    val _tmpLabel: String
                    _tmpLabel = _stmt.getText(2)
                    val _tmpValue: String
                    _tmpValue = _stmt.getText(3)
                    val _tmpText: String
                    _tmpText = _stmt.getText(4)
                    val _tmpNoteId: Long
                    _tmpNoteId = _stmt.getLong(5)
                    // calendarEventId is nullable, so a NULL reads back as null, which mirrors the
                    // bindNull in AiNoteActionInsertAdapter.
                    val _tmpCalendarEventId: Long?
                    if (_stmt.isNull(6)) {
                        _tmpCalendarEventId = null
                    } else {
                        _tmpCalendarEventId = _stmt.getLong(6)
                    }
                    _tmpRelation.add(AiNoteActionEntity(_tmpId, _tmpType, _tmpLabel, _tmpValue, _tmpText, _tmpNoteId, _tmpCalendarEventId))
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Appends to each list, keyed by message uuid, one SmsChatAiNoteWithDataDb per note, pairing
     * the note row with its actions. The result is read twice: first to collect note ids, then,
     * once the actions for those ids are loaded, to build the pairs.
     */
    public fun loadAiNotes(
        connection: SQLiteConnection,
        map: ArrayMap<String, MutableList<SmsChatAiNoteWithDataDb>>,
    ) {
        if (map.isEmpty()) {
            return
        }
        // Large key sets are loaded in chunks.
        if (map.size > 999) {
            recursiveFetchArrayMap(map, true,
                LoadMessageAiNotesChunk(this, connection))
            return
        }
        val _stringBuilder = StringBuilders.startBuilder("SELECT `id`,`type`,`combined`,`value`,`messageUuid`,`isOpened` FROM `SmsChatAiNoteDb` WHERE `messageUuid` IN (")
        val _inputSize: Int = map.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item in map.keys) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "messageUuid")
            if (_itemKeyIndex == -1) {
                return
            }
            // Holds one empty list per note id taken from column 0. This gives loadAiNoteActions a
            // target for every note, and a note without actions still gets an empty list. Example:
            // notes 5 and 7 give {5: [], 7: []}, and an action with noteId 7 lands in the second
            // list.
            val _collectionArrayList: LongSparseArray<MutableList<AiNoteActionEntity>> = LongSparseArray<MutableList<AiNoteActionEntity>>()
            while (_stmt.step()) {
                val _tmpKey: Long = _stmt.getLong(0)
                if (!_collectionArrayList.containsKey(_tmpKey)) {
                    _collectionArrayList.put(_tmpKey, ArrayList())
                }
            }
            // reset rewinds the same prepared statement and keeps its bindings, so the second loop
            // sees the same rows without preparing again. The actions are loaded between the two
            // passes so they are ready when the notes are built.
            _stmt.reset()
            loadAiNoteActions(connection, _collectionArrayList)
            while (_stmt.step()) {
                val _tmpKey_1: String = _stmt.getText(_itemKeyIndex)
                val _tmpRelation: MutableList<SmsChatAiNoteWithDataDb>? = map[_tmpKey_1]
                if (_tmpRelation != null) {
                    val _tmpNote: SmsChatAiNoteDb
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(0)
                    val _tmpType: String
                    _tmpType = _stmt.getText(1)
                    val _tmpCombined: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(2).toInt()
                    // combined and isOpened are stored as integers, and any nonzero value reads as
                    // true.
                    _tmpCombined = _tmp != 0
                    val _tmpValue: String
                    _tmpValue = _stmt.getText(3)
                    val _tmpMessageUuid: String
                    _tmpMessageUuid = _stmt.getText(4)
                    val _tmpIsOpened: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(5).toInt()
                    _tmpIsOpened = _tmp_1 != 0
                    _tmpNote = SmsChatAiNoteDb(_tmpId, _tmpType, _tmpCombined, _tmpValue, _tmpMessageUuid, _tmpIsOpened)
                    // The list is looked up by the note's own id from column 0. The first pass put
                    // every id this statement returns into the array, so a list is found. If none
                    // were found, error would throw IllegalStateException.
                    val _tmpActionsCollection: MutableList<AiNoteActionEntity>? = _collectionArrayList.get(_stmt.getLong(0))
                    if (_tmpActionsCollection == null) {
                        error("Required value was null.")
                    }
                    _tmpRelation.add(
                        SmsChatAiNoteWithDataDb(
                        _tmpNote,
                        _tmpActionsCollection,
                    )
                    )
                }
            }
        } finally {
            _stmt.close()
        }
    }

    public override suspend fun deleteAllMessages() {
        performSuspending(
            __db,
            false,
            true,
            DeleteAllMessagesCallable()
        )
    }

    /**
     * Runs as a write in a transaction; only the id is passed to DeleteMessageByIdCallable.
     */
    public override suspend fun deleteMessageById(id: Long) {
        performSuspending(
            __db,
            false,
            true,
            DeleteMessageByIdCallable(id)
        )
    }

    /**
     * Both ids are passed as plain values, so this writes without needing an AiNoteActionEntity.
     */
    public override suspend fun setAiNoteActionCalendarEvent(actionId: Long, calendarEventId: Long) {
        performSuspending(
            __db,
            false,
            true,
            SetAiNoteActionCalendarEventCallable(actionId, calendarEventId)
        )
    }

    /**
     * Builds the IN clause the same way as markReadLocally, with one placeholder for each id in
     * list, and gives the callable the same list.
     */
    public override suspend fun deleteMessagesByIds(list: List<Long>) {
        val _stringBuilder = StringBuilders.startBuilder("DELETE FROM UserMessageDb WHERE id IN (")
        appendPlaceholders(_stringBuilder, list.size)
        val _sql: String = _stringBuilder.append(")").toString()
        performSuspending(
            __db,
            false,
            true,
            DeleteUserMessagesByIdsCallable(_sql, list)
        )
    }

    /**
     * Only media.uuid is passed on, so no other field of media affects which row is removed.
     */
    public override suspend fun deleteMedia(media: MessageMediaEntity) {
        performSuspending(
            __db,
            false,
            true,
            DeleteMessageMediaQuery(media.uuid) as (SQLiteConnection) -> Unit
        )
    }

    /**
     * Reads pass true for read-only and false for a transaction. Each lookup runs on its own,
     * outside any transaction wrapper.
     */
    public override suspend fun findMessageByUuid(uuid: String): ChatMessage? =
        performSuspending(
            __db,
            true,
            false,
            UserMessageByUuidQuery(uuid, this) as (SQLiteConnection) -> ChatMessage?
        )

    public override suspend fun findMediaByMessageUuid(messageUuid: String): MessageMediaEntity? =
        performSuspending(
            __db,
            true,
            false,
            MessageMediaQuery(messageUuid, this) as (SQLiteConnection) -> MessageMediaEntity?
        )

    /**
     * Matches media by the numeric messageId, while the load methods above match on messageUuid.
     * One placeholder is built for each id.
     */
    public override suspend fun getMediaForMessages(list: List<Long>): List<MessageMediaEntity> {
        val _stringBuilder = StringBuilders.startBuilder("SELECT * FROM MessageMediaDb WHERE messageId IN (")
        appendPlaceholders(_stringBuilder, list.size)
        val _sql: String = _stringBuilder.append(")").toString()
        return performSuspending(
            __db,
            true,
            false,
            MediaByMessageIdsQuery(_sql, list, this)
        )
    }

    public override suspend fun getMediaByMessageId(messageId: Long): MessageMediaEntity? =
        performSuspending(
            __db,
            true,
            false,
            MediaByMessageIdQuery(messageId, this)
        )

    public override suspend fun findMediaByUuid(uuid: String): MessageMediaEntity? =
        performSuspending(
            __db,
            true,
            false,
            MediaByUuidQuery(uuid, this)
        )

    public override suspend fun getAllMessages(): List<ChatMessage> =
        performSuspending(
            __db,
            true,
            false,
            AllMessagesQuery(this)
        )

    public override suspend fun getAllMedia(): List<MessageMediaEntity> =
        performSuspending(
            __db,
            true,
            false,
            AllMediaQuery(this)
        )

    /**
     * The SQL has no ORDER BY, so SQLite gives no guaranteed order for the returned messages.
     */
    public override suspend fun getMessagesByIds(list: List<Long>): List<ChatMessage> {
        val _stringBuilder = StringBuilders.startBuilder("SELECT * FROM UserMessageDb WHERE id IN (")
        appendPlaceholders(_stringBuilder, list.size)
        val _sql: String = _stringBuilder.append(")").toString()
        return performSuspending(
            __db,
            true,
            false,
            MessageQueryMapper(_sql, list, this) as (SQLiteConnection) -> List<ChatMessage>
        )
    }

    /**
     * createFlow runs ObserveUserMessagesCallable again and emits a new list whenever
     * UserMessageDb is invalidated. Passing false means the query is not wrapped in a transaction.
     */
    public override fun observeAllMessages(): Flow<List<ChatMessage>> {
        val ss = arrayOf<String>("UserMessageDb")
        return createFlow(
            __db,
            false,
            ss,
            ObserveUserMessagesCallable(this)
        )
    }

    public override suspend fun getMessagesForChat(
        
        firstKey: String,
        secondKey: String,
    ): List<ChatMessage> = performSuspending(
            __db,
            true,
            false,
            UserMessageQuery(firstKey, secondKey, this) as (SQLiteConnection) -> List<ChatMessage>
        )

    public override suspend fun getMessagesByNumber(key: String): List<ChatMessage> =
        performSuspending(
            __db,
            true,
            false,
            MessagesByThreadQuery(key, this, 1)
        )

    /**
     * Only UserMessageDb is watched, so changes to media or notes do not trigger a new emission.
     */
    public override fun observeMessagesForNumber(uuid: String): Flow<List<ChatMessage>> {
        val ss = arrayOf<String>("UserMessageDb")
        return createFlow(
            __db,
            false,
            ss,
            MessagesBySenderQuery(uuid, this) as (SQLiteConnection) -> List<ChatMessage>
        )
    }

    public override fun observeMessagesWithMediaForChat(
        
        firstKey: String,
        secondKey: String,
    ): Flow<List<UserMessageWithMediaDb>> {
        // Watches media, AI notes and note actions as well as messages, so a change to any of
        // these four tables emits again. Passing true runs each query in a transaction, so every
        // related row is read from one database state.
        val ss = arrayOf<String>("MessageMediaDb", "SmsChatAiNoteActionDb", "SmsChatAiNoteDb", "UserMessageDb")
        return createFlow(
            __db,
            true,
            ss,
            ConversationMessagesQuery(firstKey, secondKey, this) as (SQLiteConnection) -> List<UserMessageWithMediaDb>
        )
    }

    public override fun observeMessagesWithMediaForNumber(key: String): Flow<List<UserMessageWithMediaDb>> {
        // Watches the same four tables as observeMessagesWithMediaForChat, but passes false, so
        // the query is not wrapped in a transaction.
        val ss = arrayOf<String>("MessageMediaDb", "SmsChatAiNoteActionDb", "SmsChatAiNoteDb", "UserMessageDb")
        return createFlow(
            __db,
            false,
            ss,
            ObserveMessageDetailsQuery(key, this)
        )
    }

    public override fun observeUnreadMessages(): Flow<List<ChatMessage>> {
        val ss = arrayOf<String>("UserMessageDb")
        return createFlow(
            __db,
            false,
            ss,
            DispatchLambda2(this, 1) as (SQLiteConnection) -> List<ChatMessage>
        )
    }

    public override suspend fun getLastConversationMessage(
        
        firstKey: String,
        secondKey: String,
    ): UserMessageWithMediaDb? = performSuspending(
            __db,
            true,
            false,
            ConversationLastMessageQuery(firstKey, secondKey, this) as (SQLiteConnection) -> UserMessageWithMediaDb?
        )

    /**
     * The suffix closes the IN list, then sorts by sentDateMillis, newest first, and keeps one
     * row. This picks the latest message from any of the given senders, and rows with equal
     * timestamps have no defined winner. The nullable result allows for no match.
     */
    public override suspend fun getLastSentMessage(list: List<String>): ChatMessage? {
        val _stringBuilder = StringBuilders.startBuilder("SELECT * FROM UserMessageDb WHERE sender IN (")
        appendPlaceholders(_stringBuilder, list.size)
        val _sql: String = _stringBuilder.append(") ORDER BY sentDateMillis DESC LIMIT 1").toString()
        return performSuspending(
            __db,
            true,
            false,
            MessageQuery(_sql, list, this) as (SQLiteConnection) -> ChatMessage?
        )
    }

    public override suspend fun countUserMessages(): Int =
        performSuspending(
            __db,
            true,
            false,
            CountUserMessagesQuery(this, 1)
        )

    /**
     * Observes only UserMessageDb, so a change to another table does not make this flow emit
     * again.
     */
    public override fun observeUnreadMessagesForChat(
        
        firstKey: String,
        secondKey: String,
    ): Flow<List<ChatMessage>> {
        val ss = arrayOf<String>("UserMessageDb")
        return createFlow(
            __db,
            false,
            ss,
            LoadUnreadMessagesQuery(firstKey, secondKey, this) as (SQLiteConnection) -> List<ChatMessage>
        )
    }

    /**
     * Runs as a write in a transaction through UpdateUserMessageCallable, which is constructed
     * with this DAO.
     */
    public override suspend fun updateMessage(message: ChatMessage) {
        performSuspending(
            __db,
            false,
            true,
            UpdateUserMessageCallable(this, message)
        )
    }

    public override suspend fun insertUserMessageList(list: ArrayList<SmsChatAiNoteDb>) {
        performSuspending(
            __db,
            false,
            true,
            InsertUserMessageListCallable(this, list)
        )
    }

    /**
     * The whole list goes to one callable and one transaction, unlike insertMedia, which passes a
     * single item.
     */
    public override suspend fun insertMediaItems(list: List<MessageMediaEntity>) {
        performSuspending(
            __db,
            false,
            true,
            InsertMessageMediaCallable(this, list)
        )
    }

    /**
     * A single-row lookup by id, read-only and outside a transaction, like the other finders.
     */
    public override suspend fun getMessageById(id: Long): ChatMessage? =
        performSuspending(__db, true, false, MessageByIdQuery(id, this))

    public override suspend fun getReadMessages(): List<ChatMessage> =
        performSuspending(__db, true, false, ReadMessagesQuery(this))

    public override suspend fun deleteMessages(messages: List<ChatMessage>) {
        performSuspending(__db, false, true, DeleteMessagesCallable(this, messages))
    }

    public override suspend fun updateMessages(messages: List<ChatMessage>) {
        performSuspending(__db, false, true, UpdateMessagesCallable(this, messages))
    }

    /**
     * Unlike deleteMessages, this passes no DAO reference, only the number string.
     */
    public override suspend fun deleteMessagesForNumber(number: String) {
        performSuspending(__db, false, true, DeleteMessagesForNumberCallable(number))
    }
}
