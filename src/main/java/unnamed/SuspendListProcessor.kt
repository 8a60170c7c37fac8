/*
 * Declares an abstract record-store contract: methods returning RoomCreateFlow for observing
 * records, and suspend methods to load, insert, update, delete and save RecordDb and related rows.
 * processList is the only member with a body, and subclasses may override it.
 */
package unnamed

abstract class SuspendListProcessor {

    // Runs fetchNext first, then saves the given records.
    open suspend fun processList(list: ArrayList<RecordDb>) {
        // Both are suspend calls run in order, so saveAll starts only after fetchNext returns, and
        // fetchNext's result is discarded.
        fetchNext()
        saveAll(list)
    }

    abstract fun observeAll(): RoomCreateFlow

    abstract fun setLastId(lastId: Long?, index: Long)

    abstract fun observeChanges(): RoomCreateFlow

    abstract suspend fun saveAll(records: List<RecordDb>): Any

    abstract suspend fun upsertOne(record: CallRecordTranscriptionDb): Any

    abstract suspend fun deleteById(id: Long): Any

    abstract suspend fun awaitTimeout(timeout: Long): Any?

    abstract fun observeCount(id: Long): RoomCreateFlow

    abstract suspend fun loadOne(): Any

    abstract suspend fun insertOne(record: RecordDb): Any

    abstract fun observeById(id: Long): RoomCreateFlow

    abstract suspend fun loadById(id: Long): Any

    abstract suspend fun loadPage(position: Long): Any?

    abstract suspend fun findByQuery(): Any?

    abstract suspend fun deleteMany(records: ArrayList<RecordDb>): Any?

    abstract suspend fun fetchNext(): Any?

    abstract fun observeByName(name: String): RoomCreateFlow

    abstract suspend fun updateOne(record: RecordUpdateDb): Any

    abstract suspend fun updateMany(records: ArrayList<RecordDb>): Any

    abstract suspend fun updateState(value: Boolean): Any?
}
