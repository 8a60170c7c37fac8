package unnamed

class AiNoteInsertAdapter(kind: Int) : g0(kind) {
    /**
     * nullif(?, 0) writes NULL when the id is 0, so 0 means no id has been chosen yet. A nonzero
     * id replaces any row already holding it.
     */
    override fun o0(): String =
        "INSERT OR REPLACE INTO `SmsChatAiNoteDb` (`id`,`type`,`combined`,`value`,`messageUuid`,`isOpened`) VALUES (nullif(?, 0),?,?,?,?,?)"

    override fun l0(statement: bj6, item: Any) {
        val entity = item as SmsChatAiNote
        statement.c(1, entity.id)
        statement.V(2, entity.type)
        val _tmp: Int = if (entity.combined) 1 else 0
        statement.c(3, _tmp.toLong())
        statement.V(4, entity.value)
        statement.V(5, entity.messageUuid)
        val _tmp_1: Int = if (entity.isOpened) 1 else 0
        statement.c(6, _tmp_1.toLong())
    }
}
