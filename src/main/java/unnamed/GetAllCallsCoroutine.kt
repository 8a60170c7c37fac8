/*
 * Reads all stored recent calls and maps each through CallMapper.toCallModel.
 */
package unnamed

class GetAllCallsCoroutine(private val source: RecentCallsLocalDataSource) {

    suspend operator fun invoke() = source
        .recentsDao
        .getAll()
        .map(CallMapper::toCallModel)
}
