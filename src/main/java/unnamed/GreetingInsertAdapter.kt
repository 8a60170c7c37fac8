/*
 * Binds a GreetingEntity to Room's insert statement for GreetingsDb, one parameter per column in
 * the order the query lists them; because of OR REPLACE, a row whose id already exists is
 * overwritten.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class GreetingInsertAdapter(kind: Int) : EntityInsertAdapter<GreetingEntity>() {
    override fun bind(statement: SQLiteStatement, entity: GreetingEntity) {
        val greeting = entity
        statement.bindLong(1, greeting.id)
        statement.bindText(2, greeting.name)
        val path = greeting.path
        // A null path and a null numberId are bound as SQL NULL rather than as text or a number.
        if (path == null) statement.bindNull(3) else statement.bindText(3, path)
        statement.bindText(4, greeting.uuid)
        // Binds the duration column (index 5)
        statement.bindDouble(5, greeting.duration.toDouble())
        val numberId = greeting.numberId
        if (numberId == null) statement.bindNull(6) else statement.bindLong(6, numberId)
        // isSelected and isPlaying are stored as 1 or 0.
        statement.bindLong(7, if (greeting.isSelected) 1L else 0L)
        statement.bindLong(8, if (greeting.isPlaying) 1L else 0L)
        statement.bindLong(9, greeting.recordedDateMillis)
    }

    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `GreetingsDb` (`id`,`name`,`path`,`uuid`,`duration`,`numberId`,`isSelected`,`isPlaying`,`recordedDateMillis`) VALUES (?,?,?,?,?,?,?,?,?)"
}
