package unnamed

class TransactionStatementConnection(
    val database: SupportDatabase,
) : SqliteConnection {

    override fun prepare(sql: String): SqliteStatement {
        if (!database.isOpen) {
            SqliteErrors.throwError(21, "connection is closed")
        }
        val upperSql = sql.trim().uppercase()
        // Skip leading whitespace and SQL comments to find where the statement itself starts.
        val end = upperSql.length - 2
        var statementStart = -1
        if (end >= 0) {
            var index = 0
            scan@ while (index < end) {
                val c = upperSql[index]
                // Characters at or below a space count as whitespace and are stepped over by the
                // index++ below.
                if (c > ' ') {
                    if (c != '-') {
                        if (c == '/') {
                            var commentEnd = index + 1
                            if (upperSql[commentEnd] == '*') {
                                do {
                                    commentEnd = upperSql.indexOf('*', commentEnd + 1)
                                    if (commentEnd < 0) break@scan
                                    val next = commentEnd + 1
                                } while (next < end && upperSql[next] != '/')
                                index = commentEnd + 2
                                continue
                            }
                        }
                        statementStart = index
                        break
                    }
                    // A lone '-' not followed by another '-' is taken as the start of the
                    // statement.
                    if (upperSql[index + 1] != '-') {
                        statementStart = index
                        break
                    }
                    // This jumps to the newline ending a line comment, and index++ then steps past
                    // it; with no newline the scan ends with no start found.
                    index = upperSql.indexOf('\n', index + 2)
                    if (index < 0) break
                }
                index++
            }
        }
        val prefix = if (statementStart >= 0 && statementStart <= upperSql.length) {
            upperSql.substring(statementStart, minOf(statementStart + 3, upperSql.length))
        } else {
            null
        }
        if (prefix == null) {
            return DatabaseStatement.OtherStatement(database, sql)
        }
        val transactionType = when (prefix) {
            "BEG" -> when {
                // Both checks search the whole text, so EXCLUSIVE wins when both words appear
                // anywhere, even inside a name.
                upperSql.contains("EXCLUSIVE") -> TransactionType.BEGIN_EXCLUSIVE
                upperSql.contains("IMMEDIATE") -> TransactionType.BEGIN_IMMEDIATE
                else -> TransactionType.BEGIN_DEFERRED
            }
            "COM" -> TransactionType.END
            "END" -> TransactionType.END
            "ROL" -> if (upperSql.contains(" TO ")) null else TransactionType.ROLLBACK
            else -> null
        }
        if (transactionType != null) {
            return DatabaseStatement.TransactionStatement(database, sql, transactionType)
        }
        var pragma: PragmaType? = null
        if (prefix == "PRA") {
            // The uppercased text is lowered again to match "journal_mode"; an "=" anywhere after
            // it counts as an assignment, and a missing name gives no match.
            val lowerSql = upperSql.lowercase()
            if (lowerSql.substringAfter("journal_mode", "").contains("=")) {
                pragma = PragmaType.JournalMode
            }
        }
        if (pragma != null) {
            return DatabaseStatement.JournalModeStatement(
                database, sql, DatabaseStatement.RowStatement(database, sql)
            )
        }
        return when (prefix) {
            "PRA", "SEL", "WIT" -> DatabaseStatement.RowStatement(database, sql)
            else -> DatabaseStatement.OtherStatement(database, sql)
        }
    }

    override fun inTransaction(): Boolean {
        return database.inTransaction()
    }

    override fun close() {
        database.close()
    }
}
