/*
 * Data access for call records and the tables hung off them: transcriptions, dialog items, AI
 * notes and their actions. Most public methods wrap their work in a block object and pass it to
 * CoroutinesRoomHelper with the database. Observable reads go instead to Room's createFlow, which
 * runs the block again whenever one of the listed tables is invalidated. The adapter fields turn
 * entities into bound statement parameters. The three relation loaders fill lists keyed by parent
 * id, and loadAiNotesWithActions calls loadAiNoteActions so that each note carries its actions.
 * Many blocks receive this DAO, which exposes its adapters and loaders as public members.
 */
package unnamed

import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteStatement
import com.belrelix.second.phone.core.database.model.CallRecordDb
import kotlinx.coroutines.flow.Flow

class CallRecordDao(val database: RoomDatabase) : CallRecordDaoInterface() {
    /**
     * Turns status and direction into the longs stored in columns 6 and 8. The insert adapter and
     * the update adapter both use this one instance.
     */
    val converters = StatusMapper()

    @JvmField
    val __callRecordInsertAdapter: EntityInsertAdapter<CallRecordDb> =
        object : EntityInsertAdapter<CallRecordDb>() {
            override fun createQuery(): String {
                return "INSERT OR REPLACE INTO `CallRecordDb` (" +
                        "`id`," +
                        "`name`," +
                        "`userNumber`," +
                        "`contactNumber`," +
                        "`dateMillis`," +
                        "`status`," +
                        "`durationSec`," +
                        "`direction`," +
                        "`path`," +
                        "`isReadLocally`," +
                        "`callId`," +
                        "`transcribed`" +
                        ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
            }

            override fun bind(
                statement: SQLiteStatement,
                instance: CallRecordDb
            ) {
                // Indexes are 1-based and must follow the column order in createQuery. Reordering
                // only one side would write values into the wrong columns.
                statement.bindLong(1, instance.id)
                statement.bindText(2, instance.name)
                statement.bindText(3, instance.userNumber)
                statement.bindText(4, instance.contactNumber)
                statement.bindLong(5, instance.dateMillis)
                // status is stored as the long that converters returns, not as the object itself.
                val _tmp: Long = converters.statusToLong(instance.status)
                statement.bindLong(6, _tmp)
                // durationSec is an Int widened to Long, because integers are only bound as 64-bit
                // values.
                statement.bindLong(7, instance.durationSec.toLong())
                val _tmp_1: Long = converters.directionToLong(instance.direction)
                statement.bindLong(8, _tmp_1)
                // path is the only nullable column in this entity. bindText takes a non-null
                // String, so a null path needs bindNull.
                val _tmpWritePath: String? = instance.path
                if (_tmpWritePath == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpWritePath)
                }
                val _tmp_2: Int = if (instance.isReadLocally) 1 else 0
                statement.bindLong(10, _tmp_2.toLong())
                statement.bindLong(11, instance.callId)
                val _tmp_3: Int = if (instance.transcribed) 1 else 0
                statement.bindLong(12, _tmp_3.toLong())
            }
        }
    /**
     * One adapter per related table. They are public fields, so blocks given this DAO can use
     * them.
     */
    val __transcriptionInsertAdapter = TranscriptionInsertAdapter(8)

    val __dialogItemInsertAdapter = DialogItemInsertAdapter(8)

    val __aiNoteInsertAdapter = AiNoteInsertAdapter(8)
    val __aiNoteActionInsertAdapter = AiNoteActionInsertAdapter(8)
    /**
     * UPDATE OR ABORT: if the new values break a constraint, the statement is aborted, its changes
     * are undone and an error is raised. The row is matched by id. If no row has that id, nothing
     * changes.
     */
    val __callRecordUpdateAdapter = object : EntityDeleteOrUpdateAdapter<CallRecordDb>() {
        override fun createQuery(): String {
            return "UPDATE OR ABORT `CallRecordDb` SET " +
                    "`id` = ?," +
                    "`name` = ?," +
                    "`userNumber` = ?," +
                    "`contactNumber` = ?," +
                    "`dateMillis` = ?," +
                    "`status` = ?," +
                    "`durationSec` = ?," +
                    "`direction` = ?," +
                    "`path` = ?," +
                    "`isReadLocally` = ?," +
                    "`callId` = ?," +
                    "`transcribed` = ? " +
                    "WHERE `id` = ?"
        }

        override fun bind(statement: SQLiteStatement, entity: CallRecordDb) {
            // id is written back into its own column. Since the WHERE clause uses the same value,
            // the row keeps its id.
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.name)
            statement.bindText(3, entity.userNumber)
            statement.bindText(4, entity.contactNumber)
            statement.bindLong(5, entity.dateMillis)
            val _tmp: Long = converters.statusToLong(entity.status)
            statement.bindLong(6, _tmp)
            statement.bindLong(7, entity.durationSec.toLong())
            val _tmp_1: Long = converters.directionToLong(entity.direction)
            statement.bindLong(8, _tmp_1)
            val _tmpWritePath: String? = entity.path
            if (_tmpWritePath == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, _tmpWritePath)
            }
            val _tmp_2: Int = if (entity.isReadLocally) 1 else 0
            statement.bindLong(10, _tmp_2.toLong())
            statement.bindLong(11, entity.callId)
            val _tmp_3: Int = if (entity.transcribed) 1 else 0
            statement.bindLong(12, _tmp_3.toLong())
            // Parameter 13 is the WHERE id. This makes 13 bindings against the twelve of the
            // insert adapter.
            statement.bindLong(13, entity.id)
        }
    }

    /**
     * Nothing is returned: any result the block produces is dropped. updateOne, by contrast,
     * returns its result.
     */
    override suspend fun insertOne(record: CallRecordDb) {
        val block = InsertOneBlock(this, record)
        CoroutinesRoomHelper.execute(database, block, false, true)
    }


    override suspend fun updateOne(record: CallRecordAiNote): Any? {
        val block = UpdateOneBlock(this, record)
        return CoroutinesRoomHelper.execute(database, block, false, true)
    }

    override suspend fun loadDetailsById(id: Long): Any? {
        val block = ObserveByIdBlock(id, this)
        return CoroutinesRoomHelper.execute(database, block, true, true)
    }

    override fun observeChanges(): Flow<Boolean> {
        // The flow re-runs RecordingEnabledQuery whenever CurrentUserDb is invalidated. Each
        // result is cast to Boolean, so a null result fails at the cast instead of being emitted.
        val tables: Array<String> = arrayOf("CurrentUserDb")
        val block = RecordingEnabledQuery()
        return createFlow(database, false, tables) { block(it) as Boolean }
    }
    override fun observeCount(id: Long): Flow<CallRecordTranscriptionWithDialogDb?> {
        // Changes to any of these four tables trigger a new emission. Changes to other tables do
        // not.
        val tables: Array<String> = arrayOf("CallRecordTranscriptionDialogItemDb", "CallRecordAiNoteActionDb", "CallRecordAiNoteDb", "CallRecordTranscriptionDb")
        val block = LoadCallTranscriptionQuery(id, this)
        // createFlow is passed true for inTransaction, so the main query and its relation loads
        // read the same state. The cast is to a nullable type, so a missing transcription is
        // emitted as null.
        return createFlow(database, true, tables) { block(it) as CallRecordTranscriptionWithDialogDb? }
    }

    override fun observeByName(name: String): Flow<List<CallRecordDb>> {
        val tables: Array<String> = arrayOf("CallRecordDb")
        val block = ObserveByNameBlock(name, this)
        // The block is passed without a wrapping lambda. Its type already matches what createFlow
        // expects for a list result.
        return createFlow(database, false, tables, block)
    }

    override fun observeById(id: Long): Flow<CallRecordDb?> {
        val tables: Array<String> = arrayOf("CallRecordDb")
        val block = ObserveByIdBlock(id, this)
        return createFlow(database, false, tables, block)
    }

    override fun observeAll(): Flow<List<CallRecordTranscriptionWithDialogDb>> {
        val tables: Array<String> = arrayOf(
            "CallRecordTranscriptionDialogItemDb", "CallRecordAiNoteActionDb",
            "CallRecordAiNoteDb", "CallRecordTranscriptionDb"
        )
        val block = ObserveAllBlock(this)
        // Named arguments make the inTransaction flag explicit. The row list and its nested
        // relations are loaded together each time one of the four tables changes.
        return createFlow(db = database, inTransaction = true, tableNames = tables, block = block)
    }

    override suspend fun loadOne(): Any? {
        val block = ClearCallRecordsTransaction()
        // A write: run as one, so the invalidation tracker tells open record lists of the delete.
        return CoroutinesRoomHelper.execute(database, block, false, true)
    }

    /**
     * Uses the same query class as observeCount, but runs it once and returns the result instead
     * of observing.
     */
    override suspend fun loadById(id: Long): Any? {
        val block = LoadCallTranscriptionQuery(id, this)
        return CoroutinesRoomHelper.execute(database, block, true, true)
    }

    override suspend fun saveAll(list: List<CallRecordDb>) {
        // Generic types are erased, so only the Function1 part of this cast is checked at runtime.
        // An object that is not a one-argument function throws ClassCastException here.
        @Suppress("UNCHECKED_CAST")
        val block = MessageInputCallback(0, this, list) as (SQLiteConnection) -> Unit
        CoroutinesRoomHelper.execute(database, block, false, true)
    }

    override suspend fun findByQuery(): Any? {
        val block = CallRecordsQuery(this)
        return CoroutinesRoomHelper.execute(database, block, true, false)
    }

    override suspend fun saveFlag(flag: Boolean) {
        val block = SetCallRecordingEnabledQuery(flag)
        CoroutinesRoomHelper.execute(database, block, false, true)
    }

    override suspend fun loadPage(offset: Long) {
        val block = DeleteCallRecordAction(offset)
        CoroutinesRoomHelper.execute(database, block, false, true)
    }

    override suspend fun deleteById(id: Long) {
        val block = DeleteCallRecordAction(id)
        CoroutinesRoomHelper.execute(database, block, false, true)
    }

    override suspend fun setCalendarEventId(actionId: Long, eventId: Long) {
        val block = SetCalendarEventBlock(actionId, eventId)
        CoroutinesRoomHelper.execute(database, block, false, true)
    }

    override fun setLastId(id: Long?, value: Long) {
        val block = SetLastIdBlock(id, value)
        CoroutinesRoomHelper.executeBlocking(database, false, true, block)
    }

    /**
     * Unlike the other writes, this goes through executeInTransaction. ProcessRecordsBlock gets
     * this DAO, the records and a null third argument.
     */
    override suspend fun process(records: ArrayList<CallRecordDb>) {
        val block = ProcessRecordsBlock(this, records, null)
        CoroutinesRoomHelper.executeInTransaction(database, block)
    }

    override suspend fun updateMany(values: ArrayList<CallRecordDb>) {
        val block = UpdateManyBlock(this, values)
        CoroutinesRoomHelper.execute(database, block, false, true)
    }

    override suspend fun deleteMany(list: ArrayList<CallRecordDb>) {
        val block = DeleteManyBlock(this, list)
        CoroutinesRoomHelper.execute(database, block, false, true)
    }

    /**
     * The upsert result is passed back to the caller as Any?, so callers must cast it themselves.
     */
    override suspend fun upsertOne(transcription: CallRecordTranscriptionDb): Any? {
        val block = UpsertOneBlock(this, transcription)
        return CoroutinesRoomHelper.execute(database, block, false, true)
    }


    /**
     * Runs the same block type as loadOne, but returns nothing.
     */
    override suspend fun fetchNext() {
        val block = ClearCallRecordsTransaction()
        CoroutinesRoomHelper.execute(database, block, false, true)
    }

    override suspend fun insertDialogItems(items: List<CallRecordTranscriptionDialogItemDb>) {
        val block = InsertDialogItemsBlock(this, items)
        CoroutinesRoomHelper.execute(database, block, false, true)
    }

    override suspend fun insertNoteActions(actions: List<CallRecordAiNoteActionDb>) {
        val block = InsertNoteActionsBlock(this, actions)
        CoroutinesRoomHelper.execute(database, block, false, true)
    }


    /**
     * Expects _map to hold every wanted note id, each mapped to a list, usually empty. Actions are
     * appended to the list for their noteId. Ids with no actions keep their lists unchanged, and
     * rows whose noteId is not a key are skipped.
     */
    fun loadAiNoteActions(
        _connection: SQLiteConnection,
        _map: LongSparseArray<MutableList<CallRecordAiNoteActionDb>>,
    ) {
        // With no keys there is nothing to query, so no statement is prepared.
        if(_map.isEmpty()) {
            return
        }
        // Large key sets are loaded in chunks.
        if(_map.size() > 999) {
            // 999 matches SQLite's older default limit on bound parameters. Each batch re-enters
            // this method with at most 999 keys. The batch maps hold the caller's own list
            // objects, so rows land in the caller's lists.
            recursiveFetchLongSparseArray(_map, true) { loadAiNoteActions(_connection, it) }
            return
        }
        // Example: keys 5 and 9 give "... WHERE `noteId` IN (?,?)". Then 5 is bound at index 1 and
        // 9 at index 2.
        val _stmtBuilder = StringBuilders.startBuilder("SELECT `id`,`type`,`label`,`value`,`text`,`noteId`,`calendarEventId` FROM `CallRecordAiNoteActionDb` WHERE `noteId` IN (")
        val _inputSize = _map.size()
        appendPlaceholders(_stmtBuilder, _inputSize)
        _stmtBuilder.append(")")
        val _sql: String = _stmtBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        val _size = _map.size()
        // Keys are bound in index order, one placeholder each, so _argIndex ends at size plus one.
        for(_index in 0 until _size) {
            val _key: Long = _map.keyAt(_index)
            _stmt.bindLong(_argIndex, _key)
            _argIndex++
        }
        try {
            val _columnIndexOfNoteId: Int =
                getColumnIndex(_stmt, "noteId")
            // If the column is missing, the method returns with the lists untouched. The finally
            // block still closes the statement.
            if (_columnIndexOfNoteId == -1) {
                return
            }
            // Fixed indexes are valid because the SELECT names its columns in this order. noteId
            // sits at 5, the same slot that getColumnIndex found.
            val _columnIndexOfId: Int = 0
            val _columnIndexOfType: Int = 1
            val _columnIndexOfLabel: Int = 2
            val _columnIndexOfValue: Int = 3
            val _columnIndexOfText: Int = 4
            val _columnIndexOfNoteId_1: Int = 5
            val _columnIndexOfCalendarEventId: Int = 6
            while (_stmt.step()) {
                val _tmpKey: Long = _stmt.getLong(_columnIndexOfNoteId)
                // Each row is added to the list of its own parent note.
                val _tmpRelation: MutableList<CallRecordAiNoteActionDb>? = _map.get(_tmpKey)
                if(_tmpRelation != null) {
                    val _item: CallRecordAiNoteActionDb
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpType: String
                    _tmpType = _stmt.getText(_columnIndexOfType)
                    val _tmpLabel: String
                    _tmpLabel = _stmt.getText(_columnIndexOfLabel)
                    val _tmpValue: String
                    _tmpValue = _stmt.getText(_columnIndexOfValue)
                    val _tmpText: String
                    _tmpText = _stmt.getText(_columnIndexOfText)
                    val _tmpNoteId: Long
                    _tmpNoteId = _stmt.getLong(_columnIndexOfNoteId_1)
                    val _tmpCalendarEventId: Long?
                    if(_stmt.isNull(_columnIndexOfCalendarEventId)) {
                        _tmpCalendarEventId = null
                    } else {
                        _tmpCalendarEventId = _stmt.getLong(_columnIndexOfCalendarEventId)
                    }
                    _item = CallRecordAiNoteActionDb(_tmpId,_tmpType,_tmpLabel,_tmpValue,_tmpText,_tmpNoteId,_tmpCalendarEventId)
                    _tmpRelation.add(_item)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Expects _map keyed by record id, each with a list. It appends one NoteWithActions per note
     * of that record, so two notes for record 7 add two items to list 7.
     */
    fun loadAiNotesWithActions(
        _connection: SQLiteConnection,
        _map: LongSparseArray<MutableList<NoteWithActions>>,
    ) {
        if(_map.isEmpty()) {
            return
        }
        // Large key sets are loaded in chunks.
        if(_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, true) { loadAiNotesWithActions(_connection, it) }
            return
        }
        val _stmtBuilder = StringBuilders.startBuilder("SELECT `id`,`type`,`combined`,`value`,`recordId` FROM `CallRecordAiNoteDb` WHERE `recordId` IN (")
        val _inputSize = _map.size()
        appendPlaceholders(_stmtBuilder, _inputSize)
        _stmtBuilder.append(")")
        val _sql: String = _stmtBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        val _size = _map.size()
        for(_index in 0 until _size) {
            val _key: Long = _map.keyAt(_index)
            _stmt.bindLong(_argIndex, _key)
            _argIndex++
        }
        try {
            val _columnIndexOfRecordId: Int =
                getColumnIndex(_stmt, "recordId")
            if (_columnIndexOfRecordId == -1) {
                return
            }
            val _columnIndexOfId: Int = 0
            val _columnIndexOfType: Int = 1
            val _columnIndexOfCombined: Int = 2
            val _columnIndexOfValue: Int = 3
            val _columnIndexOfRecordId_1: Int = 4
            // Collects the ids of the notes found for these records. loadAiNoteActions then fills
            // one list per id.
            val _map_1: LongSparseArray<MutableList<CallRecordAiNoteActionDb>> =
                LongSparseArray()
            // First pass collects the note ids so their actions can be loaded.
            while (_stmt.step()) {
                // The containsKey check keeps an existing list from being replaced when the same
                // id appears again.
                val _key_1 = _stmt.getLong(_columnIndexOfId)
                if(!_map_1.containsKey(_key_1)) {
                    _map_1.put(_key_1, ArrayList())
                }
            }
            // reset rewinds the statement and keeps its bindings, so the second pass reads the
            // same rows again without rebinding.
            _stmt.reset()
            // Actions must be loaded before the second pass, because each note built there takes
            // its list from _map_1.
            loadAiNoteActions(_connection,_map_1)
            while (_stmt.step()) {
                val _tmpKey: Long = _stmt.getLong(_columnIndexOfRecordId)
                val _tmpRelation: MutableList<NoteWithActions>? = _map.get(_tmpKey)
                if(_tmpRelation != null) {
                    val _item: NoteWithActions
                    val _tmpNote: CallRecordAiNote
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpType: String
                    _tmpType = _stmt.getText(_columnIndexOfType)
                    val _tmpCombined: Boolean
                    // combined is stored as 1 or 0, and any non-zero value reads as true.
                    _tmpCombined = _stmt.getLong(_columnIndexOfCombined).toInt() != 0
                    val _tmpValue: String
                    _tmpValue = _stmt.getText(_columnIndexOfValue)
                    val _tmpRecordId: Long
                    _tmpRecordId = _stmt.getLong(_columnIndexOfRecordId_1)
                    _tmpNote = CallRecordAiNote(_tmpId,_tmpType,_tmpCombined,_tmpValue,_tmpRecordId)
                    val _tmpNoteId: Long = _stmt.getLong(_columnIndexOfId)
                    val _tmpActionsCollection: MutableList<CallRecordAiNoteActionDb>? = _map_1.get(_tmpNoteId)
                    val _tmpActions: MutableList<CallRecordAiNoteActionDb>
                    // Every note id seen in the first pass got a list, so this lookup finds one
                    // even when the note has no actions; in that case the list is empty.
                    if(_tmpActionsCollection != null) {
                        _tmpActions = _tmpActionsCollection
                    } else {
                        throw IllegalStateException("Required value was null.")
                    }
                    _item = NoteWithActions(_tmpNote,_tmpActions)
                    _tmpRelation.add(_item)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Expects _map keyed by record id. It appends every dialog item of that record to its list, in
     * the order the query returns the rows, and skips rows for ids that are not keys.
     */
    fun loadTranscriptionItems(
        _connection: SQLiteConnection,
        _map: LongSparseArray<MutableList<CallRecordTranscriptionDialogItemDb>>,
    ) {
        if(_map.isEmpty()) {
            return
        }
        // Large key sets are loaded in chunks.
        if(_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, true) { loadTranscriptionItems(_connection, it) }
            return
        }
        val _stmtBuilder = StringBuilders.startBuilder("SELECT `id`,`callId`,`recordId`,`speaker`,`offset`,`duration`,`text` FROM `CallRecordTranscriptionDialogItemDb` WHERE `recordId` IN (")
        val _inputSize = _map.size()
        appendPlaceholders(_stmtBuilder, _inputSize)
        _stmtBuilder.append(")")
        val _sql: String = _stmtBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        val _size = _map.size()
        for(_index in 0 until _size) {
            val _key: Long = _map.keyAt(_index)
            _stmt.bindLong(_argIndex, _key)
            _argIndex++
        }
        try {
            val _columnIndexOfRecordId: Int =
                getColumnIndex(_stmt, "recordId")
            if (_columnIndexOfRecordId == -1) {
                return
            }
            val _columnIndexOfId: Int = 0
            val _columnIndexOfCallId: Int = 1
            val _columnIndexOfRecordId_1: Int = 2
            val _columnIndexOfSpeaker: Int = 3
            val _columnIndexOfOffset: Int = 4
            val _columnIndexOfDuration: Int = 5
            val _columnIndexOfText: Int = 6
            while (_stmt.step()) {
                val _tmpKey: Long = _stmt.getLong(_columnIndexOfRecordId)
                val _tmpRelation: MutableList<CallRecordTranscriptionDialogItemDb>? = _map.get(_tmpKey)
                if(_tmpRelation != null) {
                    val _item: CallRecordTranscriptionDialogItemDb
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpCallId: Long
                    _tmpCallId = _stmt.getLong(_columnIndexOfCallId)
                    val _tmpRecordId: Long
                    _tmpRecordId = _stmt.getLong(_columnIndexOfRecordId_1)
                    val _tmpSpeaker: Int
                    // speaker is read as a 64-bit value and narrowed to Int, which keeps only the
                    // low 32 bits of larger values.
                    _tmpSpeaker = _stmt.getLong(_columnIndexOfSpeaker).toInt()
                    val _tmpOffset: Long
                    _tmpOffset = _stmt.getLong(_columnIndexOfOffset)
                    val _tmpDuration: Long
                    _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                    val _tmpText: String
                    _tmpText = _stmt.getText(_columnIndexOfText)
                    _item = CallRecordTranscriptionDialogItemDb(_tmpId,_tmpCallId,_tmpRecordId,_tmpSpeaker,_tmpOffset,_tmpDuration,_tmpText)
                    _tmpRelation.add(_item)
                }
            }
        } finally {
            _stmt.close()
        }
    }


    /**
     * This insert has no id column and leads with callId. With OR REPLACE, a clash on a unique or
     * primary key overwrites the old transcription row.
     */
    class TranscriptionInsertAdapter(i: Int) : EntityInsertAdapter<CallRecordTranscriptionDb>() {
        override fun createQuery(): String {
            return "INSERT OR REPLACE INTO `CallRecordTranscriptionDb` (" +
                    "`callId`," +
                    "`success`," +
                    "`duration`," +
                    "`summaries`" +
                    ") VALUES (?,?,?,?)"
        }

        override fun bind(
            statement: SQLiteStatement,
            instance: CallRecordTranscriptionDb
        ) {
            statement.bindLong(1, instance.callId)
            // success is stored as 1 or 0.
            val _tmp: Int = if (instance.success) 1 else 0
            statement.bindLong(2, _tmp.toLong())
            statement.bindLong(3, instance.duration)
            statement.bindText(4, instance.summaries)
        }
    }
    /**
     * The id is bound exactly as given, without a nullif. An id of 0 is therefore stored as 0,
     * unlike in the note adapters.
     */
    class DialogItemInsertAdapter(i: Int) : EntityInsertAdapter<CallRecordTranscriptionDialogItemDb>() {
        override fun createQuery(): String {
            return "INSERT OR REPLACE INTO `CallRecordTranscriptionDialogItemDb` (" +
                    "`id`," +
                    "`callId`," +
                    "`recordId`," +
                    "`speaker`," +
                    "`offset`," +
                    "`duration`," +
                    "`text`" +
                    ") VALUES (?,?,?,?,?,?,?)"
        }

        override fun bind(
            statement: SQLiteStatement,
            instance: CallRecordTranscriptionDialogItemDb
        ) {
            statement.bindLong(1, instance.id)
            statement.bindLong(2, instance.callId)
            statement.bindLong(3, instance.recordId)
            statement.bindLong(4, instance.speaker.toLong())
            statement.bindLong(5, instance.offset)
            statement.bindLong(6, instance.duration)
            statement.bindText(7, instance.text)
        }
    }

    /**
     * nullif(?, 0) turns a bound id of 0 into NULL. A NULL lets SQLite pick the key if id is an
     * INTEGER PRIMARY KEY. A non-zero id replaces any row with the same key.
     */
    class AiNoteInsertAdapter(i: Int) : EntityInsertAdapter<CallRecordAiNote>() {
        override fun createQuery(): String {
            return "INSERT OR REPLACE INTO `CallRecordAiNoteDb` (" +
                    "`id`," +
                    "`type`," +
                    "`combined`," +
                    "`value`," +
                    "`recordId`" +
                    ") VALUES (" +
                    "nullif(?, 0)," +
                    "?,?,?,?)"
        }
        override fun bind(
            statement: SQLiteStatement,
            instance: CallRecordAiNote
        ) {
            statement.bindLong(1, instance.id)
            statement.bindText(2, instance.type)
            // combined is written as 1 or 0, matching the != 0 read in loadAiNotesWithActions.
            val _tmpCombined: Int = if (instance.combined) 1 else 0
            statement.bindLong(3, _tmpCombined.toLong())
            statement.bindText(4, instance.value)
            statement.bindLong(5, instance.recordId)
        }

    }
    /**
     * Works like the note adapter: an id of 0 becomes NULL through nullif, so the database can
     * assign the key.
     */
    class AiNoteActionInsertAdapter(i: Int) : EntityInsertAdapter<CallRecordAiNoteActionDb>() {
        override fun createQuery(): String {
            return "INSERT OR REPLACE INTO `CallRecordAiNoteActionDb` (" +
                    "`id`," +
                    "`type`," +
                    "`label`," +
                    "`value`," +
                    "`text`," +
                    "`noteId`," +
                    "`calendarEventId`" +
                    ") VALUES (" +
                    "nullif(?, 0)," +
                    "?,?,?,?,?,?)"
        }

        override fun bind(
            statement: SQLiteStatement,
            instance: CallRecordAiNoteActionDb
        ) {
            statement.bindLong(1, instance.id)
            statement.bindText(2, instance.type)
            statement.bindText(3, instance.label)
            statement.bindText(4, instance.value)
            statement.bindText(5, instance.text)
            statement.bindLong(6, instance.noteId)
            // calendarEventId is nullable. NULL is written explicitly, so the loader's isNull
            // check reads it back as null.
            val _tmpCalendarEventId: Long? = instance.calendarEventId
            if(_tmpCalendarEventId == null) {
                statement.bindNull(7)
            } else {
                statement.bindLong(7, _tmpCalendarEventId)
            }

        }
    }

}
