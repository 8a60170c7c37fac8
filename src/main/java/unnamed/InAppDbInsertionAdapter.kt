/*
 * Writes InAppDb objects through a six-column INSERT OR REPLACE, binding each field to its
 * placeholder.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class InAppDbInsertionAdapter(kind: Int) : EntityInsertAdapter<InAppDb>() {
    /**
     * nullif(?, 0) stores NULL for an id of 0; any other id, such as 5, is stored as given.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `InAppDb` (`id`,`code`,`type`,`trialDays`,`product`,`tariffGroup`) VALUES (nullif(?, 0),?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, value: InAppDb) {
        // Placeholder indices 1 to 6 follow the column order in createQuery, so reordering either
        // one breaks the mapping.
        statement.bindLong(index = 1, value = value.id.toLong())
        statement.bindText(index = 2, value = value.code)
        statement.bindLong(index = 3, value = value.type.toLong())
        statement.bindLong(index = 4, value = value.trialDays.toLong())
        val _tmpProduct: String? = value.product
        // product is nullable and is bound as SQL NULL when it is absent.
        if (_tmpProduct == null) {
            statement.bindNull(index = 5)
        } else {
            statement.bindText(index = 5, value = _tmpProduct)
        }
        statement.bindLong(index = 6, value = value.tariffGroup.toLong())
    }
}
