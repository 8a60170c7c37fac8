/*
 * Reads and writes WorkName rows through blocking CoroutinesRoomHelper calls on the database. The
 * read passes flags (true, false), the write passes (false, true).
 */
package unnamed

class WorkNameDaoImpl(
    private val database: AppDatabase
) : TopicRepository {
    /**
     * This adapter's SQL silently skips duplicate rows.
     */
    internal val __insertAdapterOfWorkName = WorkNameInsertAdapter(8)

    override fun findTopicCodes(keyword: String): List<String> {
        val query = NamesForWorkSpecQuery(keyword)
        return CoroutinesRoomHelper.performBlocking(this.database, true, false, query)
    }

    /**
     * Passes this DAO into the insert block along with the value.
     */
    override fun register(value: KeyValue) {
        val query = InsertWorkNameBlock(this, value)
        CoroutinesRoomHelper.performBlocking(this.database, false, true, query)
    }


}
