/*
 * Reads and writes the Dependency table, which holds work_spec_id and prerequisite_id pairs. It
 * inserts pairs, lists a work spec's prerequisites and checks whether a work spec has
 * prerequisites or dependents. Each operation runs inside CoroutineScopeHolder.run on the
 * database. Reads pass the flags true, false and the insert passes false, true. Every prepared
 * statement is closed in finally, even when stepping throws.
 */
package unnamed

class DependencyDao(
    db: AppDatabase,
) : PrerequisitesLister {

    val __db: AppDatabase

    val __insertionAdapterOfDependency: EntityInsertionAdapter<NamePair>

    init {
        this.__db = db
        this.__insertionAdapterOfDependency = object : EntityInsertionAdapter<NamePair>(8) {
            override fun createQuery(): String {
                // A row that would break a table constraint, such as a duplicate key, is skipped
                // without an error.
                return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)"
            }

            override fun bind(statement: SqliteStatement, value: NamePair) {
                // Parameter indices 1 and 2 follow the column order in the INSERT statement.
                statement.bindText(1, value.workSpecId)
                statement.bindText(2, value.prerequisiteId)
            }
        }
    }

    /**
     * Returns the prerequisite ids in the order the rows are stepped. The list is empty when the
     * work spec has none.
     */
    override fun getPrerequisiteIds(id: String): List<String> {
        val _sql: String = "SELECT prerequisite_id FROM Dependency WHERE work_spec_id=?"
        return CoroutineScopeHolder.run(__db, true, false) { _connection ->
            val _stmt: SqliteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // Index 1 binds the query's single placeholder.
                _stmt.bindText(_argIndex, id)
                val _result: MutableList<String> = mutableListOf<String>()
                while (_stmt.step()) {
                    val _item: String
                    _item = _stmt.getText(0)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * COUNT yields one row even when nothing matches, so the result comes from the count. For
     * example, two rows for the id give 2, which is true. The false branch covers the case where
     * no row is returned.
     */
    override fun hasPrerequisites(id: String): Boolean {
        val _sql: String = "SELECT COUNT(work_spec_id) FROM Dependency WHERE work_spec_id=?"
        return CoroutineScopeHolder.run(__db, true, false) { _connection ->
            val _stmt: SqliteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id)
                val _result: Boolean
                if (_stmt.step()) {
                    val _tmp: Int
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp != 0
                } else {
                    _result = false
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override fun insertDependency(dependency: NamePair) {
        CoroutineScopeHolder.run(__db, false, true) { _connection ->
            this.__insertionAdapterOfDependency.insert(_connection, dependency)
        }
    }

    /**
     * This matches on prerequisite_id, so it asks whether any work spec depends on this id, not
     * whether this id depends on others.
     */
    override fun hasDependents(id: String): Boolean {
        val _sql: String = "SELECT COUNT(work_spec_id) FROM Dependency WHERE prerequisite_id = ?"
        return CoroutineScopeHolder.run(__db, true, false) { _connection ->
            val _stmt: SqliteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id)
                val _result: Boolean
                if (_stmt.step()) {
                    val _tmp: Int
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp != 0
                } else {
                    _result = false
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }
}
