package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The stored in-app offers (InApp): replaced as a whole by [insertRecords], observed by
 * [observeRecords].
 */
interface RecordSource {
    suspend fun insertRecords(list: List<InApp>)

    fun observeRecords(): Flow<List<InApp>>
}
