package unnamed

class RecentsDeleteCallContinuation(
    private val dataSource: PhoneApiRepository
) {
    /**
     * Always deletes id 0L, whatever call was chosen.
     */
    suspend fun deleteCall() = dataSource.deleteById(0L)
}
