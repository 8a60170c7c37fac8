/*
 * Binds a GreetingEntity to an UPDATE of its GreetingsDb row. Parameters 1 to 9 set every column,
 * including id, and parameter 10 selects the row by the same id, so an entity whose id has no row
 * changes nothing.
 */
package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

class GreetingUpdateAdapter(kind: Int) : EntityDeleteOrUpdateAdapter<GreetingEntity>() {
    override fun bind(statement: SQLiteStatement, entity: GreetingEntity) {
        val greeting = entity
        val id = greeting.id
        statement.bindLong(1, id)
        statement.bindText(2, greeting.name)
        val path = greeting.path
        if (path == null) statement.bindNull(3) else statement.bindText(3, path)
        statement.bindText(4, greeting.uuid)
        // Binds the duration column (index 5)
        statement.bindDouble(5, greeting.duration.toDouble())
        val numberId = greeting.numberId
        if (numberId == null) statement.bindNull(6) else statement.bindLong(6, numberId)
        // Booleans go in as 1 or 0, and a null numberId above goes in as SQL NULL.
        statement.bindLong(7, if (greeting.isSelected) 1L else 0L)
        statement.bindLong(8, if (greeting.isPlaying) 1L else 0L)
        statement.bindLong(9, greeting.recordedDateMillis)
        // Id again for the WHERE clause
        statement.bindLong(10, id)
    }

    /**
     * With OR REPLACE, if the new values clash with a unique constraint, the conflicting row is
     * replaced instead of the update aborting.
     */
    override fun createQuery(): String =
        "UPDATE OR REPLACE `GreetingsDb` SET `id` = ?,`name` = ?,`path` = ?,`uuid` = ?,`duration` = ?,`numberId` = ?,`isSelected` = ?,`isPlaying` = ?,`recordedDateMillis` = ? WHERE `id` = ?"
}
