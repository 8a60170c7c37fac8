/*
 * Implements the greetings data access on Room. Each operation hands a callable for one SQL step
 * to performSuspending, whose flags mark read-only queries (true, false) or writes run in a
 * transaction (false, true). InsertGreetingEntityCallable and UpdateGreetingCallable receive the
 * DAO itself, while the other callables receive only their arguments. observeAll instead builds a
 * Flow that runs its query again whenever GreetingsDb changes.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow

class GreetingsDao_Impl(val database: RoomDatabase) : GreetingsDaoQueries {
    val insertAdapter = GreetingInsertAdapter(8)

    val updateAdapter = GreetingUpdateAdapter(7)

    override suspend fun insert(entity: GreetingEntity) {
        performSuspending(database, false, true, InsertGreetingEntityCallable(this, entity))
    }

    override suspend fun updateName(id: Long, name: String) {
        performSuspending(database, false, true, InsertGreetingCallable(name, id))
    }

    override suspend fun getAll(): List<GreetingEntity> =
        performSuspending(database, true, false, AllGreetingsCallable())

    override suspend fun updatePath(uuid: String, path: String) {
        performSuspending(database, false, true, RenameGreetingCallable(path, uuid, 0))
    }

    override fun observeAll(): Flow<List<GreetingEntity>> =
        createFlow(database, false, arrayOf("GreetingsDb"), GreetingsFlowCallable())

    override suspend fun getById(id: Long?): GreetingEntity? =
        performSuspending(database, true, false, GreetingByIdCallable(id))

    override suspend fun getSelected(): GreetingEntity? =
        performSuspending(database, true, false, GreetingSelectedQuery() as (SQLiteConnection) -> GreetingEntity?)

    override suspend fun changeGreetingsSelection(start: Long, end: Long) {
        // The whole coroutine runs inside one transaction, so the selection change over start and
        // end commits or rolls back as a unit.
        performInTransactionSuspending(database) { ChangeGreetingsSelectionCoroutine(this, start, end).invoke() }
    }

    override suspend fun updateGreeting(entity: GreetingEntity) {
        performSuspending(database, false, true, UpdateGreetingCallable(this, entity))
    }

    override suspend fun setSelected(selected: Boolean, id: Long) {
        performSuspending(database, false, true, SetSelectedCallable(selected, id))
    }

    override suspend fun delete(id: Long) {
        performSuspending(database, false, true, RemoveGreetingCallable(id))
    }

    override suspend fun setPlaying(id: Long) {
        performSuspending(database, false, true, SetPlayingCallable(id))
    }
}
