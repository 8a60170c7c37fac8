package unnamed

/**
 * Passes the chosen call's [id] and returns the repository result.
 */
suspend fun deleteCall(repository: RecentsRepositoryImpl, id: Long) =
    repository.deleteCall(id)
