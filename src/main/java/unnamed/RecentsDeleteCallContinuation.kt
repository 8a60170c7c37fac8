package unnamed

class RecentsDeleteCallContinuation(
    private val dataSource: PhoneApiRepository
) {
    /**
     * Deletes the chosen call, [id].
     */
    suspend fun deleteCall(id: Long) = dataSource.deleteById(id)
}
