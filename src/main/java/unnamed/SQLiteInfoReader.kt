package unnamed

object SQLiteInfoReader {

    fun readForeignKeys(statement: SqliteStatement): List<VersionedItem> {
        val idColumnIndex = statement.columnIndexOf("id")
        val seqColumnIndex = statement.columnIndexOf("seq")
        val tableColumnIndex = statement.columnIndexOf("from")
        val onDeleteColumnIndex = statement.columnIndexOf("to")
        // Rows are read until step() returns false, then sorted by VersionedItem's natural
        // ordering.
        return buildList {
            while (statement.step()) {
                add(
                    VersionedItem(
                        id = statement.getLong(idColumnIndex).toInt(),
                        seq = statement.getLong(seqColumnIndex).toInt(),
                        table = statement.getText(tableColumnIndex),
                        onDelete = statement.getText(onDeleteColumnIndex)
                    )
                )
            }
        }.sorted()
    }

    @Suppress("CognitiveComplexMethod")
    fun readIndexInfo(
        connection: SqliteConnection,
        table: String,
        isUnique: Boolean,
    ): TableInfo.IndexInfo? {
        val stmt = connection.compileStatement("PRAGMA index_xinfo(`$table`)")
        return stmt.use { statement ->
            val seqnoColumnIndex = statement.columnIndexOf("seqno")
            val cidColumnIndex = statement.columnIndexOf("cid")
            val nameColumnIndex = statement.columnIndexOf("name")
            val descColumnIndex = statement.columnIndexOf("desc")
            if (seqnoColumnIndex == -1 || cidColumnIndex == -1 || nameColumnIndex == -1 ||
                descColumnIndex == -1
            ) {
                return@use null
            }
            val lengthMap = mutableMapOf<Int, String>()
            val orderMap = mutableMapOf<Int, String>()
            while (statement.step()) {
                val cid = statement.getLong(cidColumnIndex).toInt()
                // index_xinfo gives cid -1 for the rowid and -2 for an expression, so only real
                // table columns are kept.
                if (cid < 0) {
                    continue
                }
                val seqno = statement.getLong(seqnoColumnIndex).toInt()
                val columnName = statement.getText(nameColumnIndex)
                // Any positive desc value counts as descending.
                val order = if (statement.getLong(descColumnIndex) > 0) "DESC" else "ASC"
                lengthMap[seqno] = columnName
                orderMap[seqno] = order

            }
            // Sorting by seqno restores index key order: rows (seqno 1, b, desc 1) and (seqno 0,
            // a, desc 0) give columns [a, b] and orders [ASC, DESC].
            val columns = lengthMap.entries.sortedBy { it.key }.map { it.value }
            val orders = orderMap.entries.sortedBy { it.key }.map { it.value }
            TableInfo.IndexInfo(table, columns, orders, isUnique)
        }
    }
}
