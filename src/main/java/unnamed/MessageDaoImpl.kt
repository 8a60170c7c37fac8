package unnamed

/**
 * Implements MessageDao over __db. Writes go through the adapters built in init. The load helpers
 * below fill child lists for keys the caller has already gathered.
 */
class MessageDaoImpl(
    __db: rg6,
) : MessageDao() {
    @JvmField
    val __db: rg6

    @JvmField
    val __statusMapper: StatusMapper = StatusMapper()

    @JvmField
    val __jsonListConverter: JsonListConverter = JsonListConverter()

    @JvmField
    val __insertAdapterOfUserMessageDb: g0
    @JvmField
    val __insertAdapterOfMessageMediaDb: g0
    @JvmField
    val __insertAdapterOfSmsChatAiNoteDb: AiNoteInsertAdapter = AiNoteInsertAdapter(8)
    @JvmField
    val __insertAdapterOfSmsChatAiNoteActionDb: AiNoteActionInsertAdapter =
        AiNoteActionInsertAdapter(8)

    @JvmField
    val __updateAdapterOfUserMessageDb: g0

    @JvmField
    val __updateAdapterOfMessageMediaDb: g0


    /**
     * Each adapter binds parameters 1-based, in the same order as the column list in its SQL.
     * Adding or moving a column means changing the SQL and the bind calls together.
     */
    init {
        this.__db = __db
        this.__insertAdapterOfUserMessageDb = object :
            g0(8) {
            
            // With INSERT OR REPLACE, a row that conflicts on a unique or primary key is deleted
            // and this one is written in its place. A repeated insert therefore overwrites rather
            // than fails.
            override fun o0(): String =
                "INSERT OR REPLACE INTO `UserMessageDb` (`id`,`uuid`,`sender`,`receiver`,`status`,`sentDateMillis`,`body`,`mediaItems`,`isRead`,`isReadLocally`,`isAiNotes`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

            override fun l0(statement: bj6, item: Any) {
                val entity = item as ChatMessage
                statement.c(1, entity.id)
                statement.V(2, entity.uuid)
                statement.V(3, entity.sender)
                statement.V(4, entity.receiver)
                // Status is stored as its integer value.
                statement.c(5, entity.status.value.toLong())
                statement.c(6, entity.sentDateMillis)
                val _tmpBody: String? = entity.body
                if (_tmpBody == null) {
                    // A null body is stored as SQL NULL.
                    statement.g(7)
                } else {
                    statement.V(7, _tmpBody)
                }
                // mediaItems is kept in one text column as JSON, not as separate rows.
                statement.V(8, JsonListConverter.listToJson(entity.mediaItems))
                // Booleans are stored as 1 for true and 0 for false.
                val _tmp: Int = if (entity.isRead) 1 else 0
                statement.c(9, _tmp.toLong())
                val _tmp_1: Int = if (entity.isReadLocally) 1 else 0
                statement.c(10, _tmp_1.toLong())
                val _tmp_2: Int = if (entity.isAiNotes) 1 else 0
                statement.c(11, _tmp_2.toLong())
            }
        }
        // messageUuid and messageId both tie a media row to its message. loadMediaByMessageUuids
        // matches on messageUuid and getMediaByMessageIds on messageId, so both must be filled.
        this.__insertAdapterOfMessageMediaDb = object :
            g0(8) {
            
            override fun o0(): String =
                "INSERT OR REPLACE INTO `MessageMediaDb` (`uuid`,`messageUuid`,`messageId`,`path`,`type`,`state`) VALUES (?,?,?,?,?,?)"

            override fun l0(statement: bj6, item: Any) {
                val entity = item as MessageMediaEntity
                statement.V(1, entity.uuid)
                statement.V(2, entity.messageUuid)
                statement.c(3, entity.messageId)
                val _tmpPath: String? = entity.path
                if (_tmpPath == null) {
                    statement.g(4)
                } else {
                    statement.V(4, _tmpPath)
                }
                // type goes in as text and state as an integer. loadMediaByMessageUuids reads them
                // back in the same forms through StatusMapper.
                statement.V(5, entity.type.value)
                statement.c(6, entity.state.value.toLong())
            }
        }
        this.__updateAdapterOfUserMessageDb = object :
            g0(7) {
            
            // With UPDATE OR ABORT, a constraint violation stops this statement with an error
            // instead of replacing another row. The row is matched by uuid, and uuid is also set
            // to that same value, so this update never changes a message's uuid.
            override fun o0(): String =
                "UPDATE OR ABORT `UserMessageDb` SET `id` = ?,`uuid` = ?,`sender` = ?,`receiver` = ?,`status` = ?,`sentDateMillis` = ?,`body` = ?,`mediaItems` = ?,`isRead` = ?,`isReadLocally` = ?,`isAiNotes` = ? WHERE `uuid` = ?"

            override fun l0(statement: bj6, item: Any) {
                val entity = item as ChatMessage
                statement.c(1, entity.id)
                statement.V(2, entity.uuid)
                statement.V(3, entity.sender)
                statement.V(4, entity.receiver)
                statement.c(5, entity.status.value.toLong())
                statement.c(6, entity.sentDateMillis)
                val _tmpBody: String? = entity.body
                if (_tmpBody == null) {
                    statement.g(7)
                } else {
                    statement.V(7, _tmpBody)
                }
                statement.V(8, JsonListConverter.listToJson(entity.mediaItems))
                val _tmp: Int = if (entity.isRead) 1 else 0
                statement.c(9, _tmp.toLong())
                val _tmp_1: Int = if (entity.isReadLocally) 1 else 0
                statement.c(10, _tmp_1.toLong())
                val _tmp_2: Int = if (entity.isAiNotes) 1 else 0
                statement.c(11, _tmp_2.toLong())
                // Parameter 12 is the WHERE key. If no row has this uuid, nothing is updated and
                // nothing is inserted.
                statement.V(12, entity.uuid)
            }
        }
        this.__updateAdapterOfMessageMediaDb = object :
            g0(7) {
            
            override fun o0(): String =
                "UPDATE OR ABORT `MessageMediaDb` SET `uuid` = ?,`messageUuid` = ?,`messageId` = ?,`path` = ?,`type` = ?,`state` = ? WHERE `uuid` = ?"

            override fun l0(statement: bj6, item: Any) {
                val entity = item as MessageMediaEntity
                statement.V(1, entity.uuid)
                statement.V(2, entity.messageUuid)
                statement.c(3, entity.messageId)
                val _tmpPath: String? = entity.path
                if (_tmpPath == null) {
                    statement.g(4)
                } else {
                    statement.V(4, _tmpPath)
                }
                statement.V(5, entity.type.value)
                statement.c(6, entity.state.value.toLong())
                // Parameter 7 is the WHERE key. An unknown uuid updates no row.
                statement.V(7, entity.uuid)
            }
        }
        // These two MessageMediaDb adapters are built but never stored.
        object : g0(8) {

            override fun o0(): String =
                "INSERT INTO `MessageMediaDb` (`uuid`,`messageUuid`,`messageId`,`path`,`type`,`state`) VALUES (?,?,?,?,?,?)"

            override fun l0(statement: bj6, item: Any) {
                val entity = item as MessageMediaEntity
                statement.V(1, entity.uuid)
                statement.V(2, entity.messageUuid)
                statement.c(3, entity.messageId)
                val _tmpPath: String? = entity.path
                if (_tmpPath == null) {
                    statement.g(4)
                } else {
                    statement.V(4, _tmpPath)
                }
                statement.V(5, entity.type.value)
                statement.c(6, entity.state.value.toLong())
            }
        }
        object : g0(7) {

            override fun o0(): String =
                "UPDATE `MessageMediaDb` SET `uuid` = ?,`messageUuid` = ?,`messageId` = ?,`path` = ?,`type` = ?,`state` = ? WHERE `uuid` = ?"

            override fun l0(statement: bj6, item: Any) {
                val entity = item as MessageMediaEntity
                statement.V(1, entity.uuid)
                statement.V(2, entity.messageUuid)
                statement.c(3, entity.messageId)
                val _tmpPath: String? = entity.path
                if (_tmpPath == null) {
                    statement.g(4)
                } else {
                    statement.V(4, _tmpPath)
                }
                statement.V(5, entity.type.value)
                statement.c(6, entity.state.value.toLong())
                statement.V(7, entity.uuid)
            }
        }
    }

    public override suspend fun insertMedia(media: MessageMediaEntity) {
        cn1.g(
            __db,
            InsertMediaCallable(this, media),
            false,
            true
        )
    }

    public override suspend fun insertAiNote(note: SmsChatAiNote): Long =
        cn1.g(
            __db,
            InsertAiNoteCallable(this, note),
            false,
            true
        )

    public override suspend fun saveAiNoteList(list: ArrayList<SmsChatAiNote>) {
        cn1.g(
            __db,
            SaveAiNoteListCallable(this, list),
            false,
            true
        )
    }

    public override suspend fun markReadLocally(list: List<String>) {
        val _stringBuilder = StringBuilders.startBuilder("UPDATE UserMessageDb SET isReadLocally = 1 WHERE id IN (")
        p97.a(list.size, _stringBuilder)
        val _sql: String = _stringBuilder.append(")").toString()
        cn1.g(
            __db,
            ExecuteBindingsAction(_sql, list),
            false,
            true
        )
    }

    public override suspend fun upsertMedia(media: MessageMediaEntity) {
        cn1.g(
            __db,
            UpsertMediaCallable(this, media),
            false,
            true
        )
    }

    public override suspend fun upsertUserMessage(message: ChatMessage) {
        cn1.g(
            __db,
            UpsertUserMessageCallable(this, message),
            false,
            true
        )
    }

    public override fun updateSentDateMillis(id: Long?, sentDateMillis: Long) {
        cn1.e(
            __db,
            false,
            true,
            UpdateSentDateMillisCallable(id, sentDateMillis)
        )
    }

    public override suspend fun insertUserMessages(list: ArrayList<ChatMessage>) {
        cn1.g(
            __db,
            InsertUserMessagesCallable(1, this, list),
            false,
            true
        )
    }

    public fun loadMediaByMessageUuids(
        connection: oi6,
        map: fo<String, MutableList<MessageMediaEntity>>,
    ) {
        // With no keys there is nothing to fill, and no empty IN list gets built.
        if (map.isEmpty()) {
            return
        }
        // Large key sets are loaded in chunks.
        if (map.size > 999) {
            // 999 is SQLite's long-standing default cap on bound parameters per statement. Each
            // key takes one parameter, so larger maps go through chunked calls instead of one
            // query.
            oa6.a(map,
                ResultCallback2(this, connection)
            )
            return
        }
        // Columns 0 to 5 are read by fixed position below, so this select order must stay in step
        // with those reads.
        val _stringBuilder = StringBuilders.startBuilder("SELECT `uuid`,`messageUuid`,`messageId`,`path`,`type`,`state` FROM `MessageMediaDb` WHERE `messageUuid` IN (")
        val _inputSize: Int = map.size
        p97.a(_inputSize, _stringBuilder)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: bj6 = connection.M(_sql)
        var _argIndex: Int = 1
        // Placeholders are positional from 1, and their count equals map.size, so each key fills
        // exactly one slot.
        for (_item in map.keys) {
            _stmt.V(_argIndex, _item)
            _argIndex++
        }
        try {
            // The key column is found by name. If the result lacks it, every list is left
            // unchanged.
            val _itemKeyIndex: Int = cj6.c(_stmt, "messageUuid")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.L()) {
                val _tmpKey: String = _stmt.u0(_itemKeyIndex)
                // Rows whose key is not in the map are skipped. Each matching row is appended, so
                // a message with several media gets all of them in result order.
                val _tmpRelation: MutableList<MessageMediaEntity>? = map[_tmpKey]
                if (_tmpRelation != null) {
                    val _tmpUuid: String
                    _tmpUuid = _stmt.u0(0)
                    val _tmpMessageUuid: String
                    _tmpMessageUuid = _stmt.u0(1)
                    val _tmpMessageId: Long
                    _tmpMessageId = _stmt.getLong(2)
                    val _tmpPath: String?
                    if (_stmt.isNull(3)) {
                        _tmpPath = null
                    } else {
                        _tmpPath = _stmt.u0(3)
                    }
                    val _tmpType: MessageMediaType
                    val _tmp: String
                    _tmp = _stmt.u0(4)
                    _tmpType = StatusMapper.toMediaType(_tmp)
                    val _tmpState: MessageMediaState
                    val _tmp_1: Int
                    // state is read as a long and narrowed to Int before mapping.
                    _tmp_1 = _stmt.getLong(5).toInt()
                    _tmpState = StatusMapper.toMediaState(_tmp_1)
                    _tmpRelation.add(MessageMediaEntity(_tmpUuid, _tmpMessageUuid, _tmpMessageId, _tmpPath, _tmpType, _tmpState))
                }
            }
        } finally {
            // Runs on every exit, including the early return and any exception while reading.
            _stmt.close()
        }
    }

    public fun loadAiNoteActions(
        connection: oi6,
        map: ab4<MutableList<AiNoteActionEntity>>,
    ) {
        if (map.f()) {
            return
        }
        // Large key sets are loaded in chunks.
        if (map.j() > 999) {
            // Same 999 cap as above; here each key is a note id bound as a long.
            oa6.b(map,
                LoadAiNoteActionsChunk(this, connection))
            return
        }
        // Columns 0 to 6 are read by fixed position below, so this select order must match those
        // reads.
        val _stringBuilder = StringBuilders.startBuilder("SELECT `id`,`type`,`label`,`value`,`text`,`noteId`,`calendarEventId` FROM `SmsChatAiNoteActionDb` WHERE `noteId` IN (")
        val _inputSize: Int = map.j()
        p97.a(_inputSize, _stringBuilder)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: bj6 = connection.M(_sql)
        var _argIndex: Int = 1
        for (_mapIndex in 0 until map.j()) {
            val _item: Long = map.g(_mapIndex)
            _stmt.c(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = cj6.c(_stmt, "noteId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.L()) {
                val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
                val _tmpRelation: MutableList<AiNoteActionEntity>? = map.c(_tmpKey)
                if (_tmpRelation != null) {
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(0)
                    val _tmpType: String
                    _tmpType = _stmt.u0(1)
                    val _tmpLabel: String
                    _tmpLabel = _stmt.u0(2)
                    val _tmpValue: String
                    _tmpValue = _stmt.u0(3)
                    val _tmpText: String
                    _tmpText = _stmt.u0(4)
                    val _tmpNoteId: Long
                    _tmpNoteId = _stmt.getLong(5)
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
     * Fills each messageUuid's list with its notes, each paired with that note's actions. It makes
     * two passes over one result: the first collects note ids, then all their actions load in one
     * batch, and the second builds the notes. This costs one action query per batch instead of one
     * per note.
     */
    public fun loadAiNotes(
        connection: oi6,
        map: fo<String, MutableList<SmsChatAiNoteWithDataDb>>,
    ) {
        if (map.isEmpty()) {
            return
        }
        // Large key sets are loaded in chunks.
        if (map.size > 999) {
            oa6.a(map,
                LoadAiNotesChunk(this, connection))
            return
        }
        val _stringBuilder = StringBuilders.startBuilder("SELECT `id`,`type`,`combined`,`value`,`messageUuid`,`isOpened` FROM `SmsChatAiNoteDb` WHERE `messageUuid` IN (")
        val _inputSize: Int = map.size
        p97.a(_inputSize, _stringBuilder)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: bj6 = connection.M(_sql)
        var _argIndex: Int = 1
        for (_item in map.keys) {
            _stmt.V(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = cj6.c(_stmt, "messageUuid")
            if (_itemKeyIndex == -1) {
                return
            }
            // Keyed by note id. Every id seen gets an empty list first, so a note without actions
            // ends up with an empty list rather than none.
            val _collectionArrayList: ab4<MutableList<AiNoteActionEntity>> = ab4<MutableList<AiNoteActionEntity>>(null)
            while (_stmt.L()) {
                // Column 0 is the note id.
                val _tmpKey: Long = _stmt.getLong(0)
                if (!_collectionArrayList.b(_tmpKey)) {
                    _collectionArrayList.h(_tmpKey, ArrayList())
                }
            }
            // Rewinds the result so the second pass sees the same rows the first pass consumed.
            _stmt.reset()
            // Must run between the two passes, because the second pass takes each note's actions
            // from this map.
            loadAiNoteActions(connection, _collectionArrayList)
            while (_stmt.L()) {
                val _tmpKey_1: String = _stmt.u0(_itemKeyIndex)
                val _tmpRelation: MutableList<SmsChatAiNoteWithDataDb>? = map[_tmpKey_1]
                if (_tmpRelation != null) {
                    val _tmpNote: SmsChatAiNote
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(0)
                    val _tmpType: String
                    _tmpType = _stmt.u0(1)
                    val _tmpCombined: Boolean
                    val _tmp: Int
                    // combined and isOpened are stored as integers, and any nonzero value reads as
                    // true.
                    _tmp = _stmt.getLong(2).toInt()
                    _tmpCombined = _tmp != 0
                    val _tmpValue: String
                    _tmpValue = _stmt.u0(3)
                    val _tmpMessageUuid: String
                    _tmpMessageUuid = _stmt.u0(4)
                    val _tmpIsOpened: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(5).toInt()
                    _tmpIsOpened = _tmp_1 != 0
                    _tmpNote = SmsChatAiNote(_tmpId, _tmpType, _tmpCombined, _tmpValue, _tmpMessageUuid, _tmpIsOpened)
                    // The first pass gave every note id a list, so this lookup only fails if that
                    // rule is broken. The error makes such a break loud.
                    val _tmpActionsCollection: MutableList<AiNoteActionEntity>? = _collectionArrayList.c(_stmt.getLong(0))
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

    public override suspend fun deleteAll() {
        cn1.g(
            __db,
            DeleteAllCallable(),
            false,
            true
        )
    }

    public override suspend fun deleteById(id: Long) {
        cn1.g(
            __db,
            DeleteByIdCallable(id),
            false,
            true
        )
    }

    public override suspend fun deleteUserMessagesByIds(list: List<Long>) {
        // One placeholder is appended per id, so the count of bound values must equal list.size.
        val _stringBuilder = StringBuilders.startBuilder("DELETE FROM UserMessageDb WHERE id IN (")
        p97.a(list.size, _stringBuilder)
        val _sql: String = _stringBuilder.append(")").toString()
        cn1.g(
            __db,
            DeleteUserMessagesByIdsCallable(_sql, list),
            false,
            true
        )
    }

    public override suspend fun deleteUserMessageByUuid(uuid: String) {
        cn1.g(
            __db,
            DeleteMessageMediaQuery(uuid),
            false,
            true
        )
    }

    public override suspend fun getUserMessageByUuid(uuid: String): ChatMessage? =
        cn1.g(
            __db,
            MessageMediaQuery(uuid, this),
            true,
            false
        )

    public override suspend fun getUserMessageWithMedia(key: String): ChatMessage? =
        cn1.g(
            __db,
            UserMessageWithMediaQuery(key, this),
            true,
            false
        )

    public override suspend fun getMediaByMessageIds(list: List<Long>): List<MessageMediaEntity> {
        val _stringBuilder = StringBuilders.startBuilder("SELECT * FROM MessageMediaDb WHERE messageId IN (")
        p97.a(list.size, _stringBuilder)
        val _sql: String = _stringBuilder.append(")").toString()
        return cn1.g(
            __db,
            MediaByMessageIdsQuery(_sql, list, this),
            true,
            false
        )
    }

    public override suspend fun getMediaByMessageId(messageId: Long): MessageMediaEntity? =
        cn1.g(
            __db,
            MediaByMessageIdQuery(messageId, this),
            true,
            false
        )

    public override suspend fun getMediaByUuid(uuid: String): MessageMediaEntity? =
        cn1.g(
            __db,
            MediaByUuidQuery(uuid, this),
            true,
            false
        )

    public override suspend fun getAllMessages(): List<ChatMessage> =
        cn1.g(
            __db,
            AllMessagesQuery(this),
            true,
            false
        )

    public override suspend fun getAllMedia(): List<MessageMediaEntity> =
        cn1.g(
            __db,
            ActionRunner(this, 2),
            true,
            false
        )

    public override suspend fun getUserMessagesByIds(list: List<Long>): List<ChatMessage> {
        val _stringBuilder = StringBuilders.startBuilder("SELECT * FROM UserMessageDb WHERE id IN (")
        p97.a(list.size, _stringBuilder)
        val _sql: String = _stringBuilder.append(")").toString()
        return cn1.g(
            __db,
            MessageQueryMapper(_sql, list, this),
            true,
            false
        )
    }

    public override fun observeUserMessages(): wo2<List<ChatMessage>> {
        val ss = arrayOf<String>("UserMessageDb")
        return xo2.a(
            __db,
            false,
            ss,
            ObserveUserMessagesCallable(this)
        )
    }

    public override suspend fun getMessagesInRange(
        
        firstKey: String,
        secondKey: String,
    ): List<ChatMessage> = cn1.g(
            __db,
            UserMessageQuery(firstKey, secondKey, this),
            true,
            false
        )

    public override suspend fun getMessagesByThread(key: String): List<ChatMessage> =
        cn1.g(
            __db,
            MessagesByThreadQuery(key, this, 1),
            true,
            false
        )

    public override fun observeUserMessageByUuid(uuid: String): wo2<ChatMessage?> {
        val ss = arrayOf<String>("UserMessageDb")
        return xo2.a(
            __db,
            false,
            ss,
            MessagesBySenderQuery(uuid, this)
        )
    }

    public override fun observeMessageWithNotes(
        
        firstKey: String,
        secondKey: String,
    ): wo2<List<ChatMessage>> {
        val ss = arrayOf<String>("MessageMediaDb", "SmsChatAiNoteActionDb", "SmsChatAiNoteDb", "UserMessageDb")
        return xo2.a(
            __db,
            true,
            ss,
            ConversationMessagesQuery(firstKey, secondKey, this)
        )
    }

    public override fun observeMessageDetails(key: String): wo2<List<ChatMessage>> {
        val ss = arrayOf<String>("MessageMediaDb", "SmsChatAiNoteActionDb", "SmsChatAiNoteDb", "UserMessageDb")
        return xo2.a(
            __db,
            false,
            ss,
            ObserveMessageDetailsQuery(key, this)
        )
    }

    public override fun observeAllUserMessages(): wo2<List<ChatMessage>> {
        val ss = arrayOf<String>("UserMessageDb")
        return xo2.a(
            __db,
            false,
            ss,
            DispatchLambda2(this, 1)
        )
    }

    public override suspend fun getUserMessagesByDate(
        
        firstKey: String,
        secondKey: String,
    ): List<ChatMessage> = cn1.g(
            __db,
            ConversationLastMessageQuery(firstKey, secondKey, this),
            true,
            false
        )

    public override suspend fun getLatestMessageBySenders(list: List<String>): ChatMessage? {
        val _stringBuilder = StringBuilders.startBuilder("SELECT * FROM UserMessageDb WHERE sender IN (")
        p97.a(list.size, _stringBuilder)
        // Returns the newest message by sentDateMillis among the given senders. LIMIT 1 keeps only
        // that row.
        val _sql: String = _stringBuilder.append(") ORDER BY sentDateMillis DESC LIMIT 1").toString()
        return cn1.g(
            __db,
            MessageQuery(_sql, list, this),
            true,
            false
        )
    }

    public override suspend fun countUserMessages(): Int =
        cn1.g(
            __db,
            CountUserMessagesQuery(this, 1),
            true,
            false
        )

    public override fun observeMessagesByQuery(
        
        firstKey: String,
        secondKey: String,
    ): wo2<List<ChatMessage>> {
        val ss = arrayOf<String>("UserMessageDb")
        return xo2.a(
            __db,
            false,
            ss,
            LoadUnreadMessagesQuery(firstKey, secondKey, this)
        )
    }

    public override suspend fun updateUserMessage(message: ChatMessage) {
        cn1.g(
            __db,
            UpdateUserMessageCallable(this, message),
            false,
            true
        )
    }

    public override suspend fun insertUserMessageList(list: ArrayList<SmsChatAiNote>) {
        cn1.g(
            __db,
            InsertUserMessageListCallable(this, list),
            false,
            true
        )
    }

    public override suspend fun insertMessageMedia(list: ArrayList<MessageMediaEntity>) {
        cn1.g(
            __db,
            InsertMessageMediaCallable(this, list),
            false,
            true
        )
    }
}
