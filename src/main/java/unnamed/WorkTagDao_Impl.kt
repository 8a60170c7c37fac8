/*
 * Room DAO for work tags. Both methods run a callable on database through
 * CoroutinesRoomHelper.execute: insertion with flags false, true, and lookup with true, false, its
 * result cast to a string list.
 */
package unnamed

internal class WorkTagDao_Impl(val database: RoomDatabase) : WorkTagDao {
    val insertionAdapter = WorkTagInsertionAdapter(8)

    override fun insertTags(workTag: WorkTag) {
        val callable = InsertTagsCallable(this, workTag)
        CoroutinesRoomHelper.execute(database, false, true, callable)
    }

    override fun getTagsForWorkSpec(id: String): List<String> {
        val callable = GetTagsCallable(id)
        return CoroutinesRoomHelper.execute(database, true, false, callable) as List<String>
    }
}
