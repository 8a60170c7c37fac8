package unnamed

/**
 * Always passes 0L as the call id and returns the repository result.
 */
suspend fun deleteCall(repository: RecentsRepositoryImpl) =
    repository.deleteCall(0L)
