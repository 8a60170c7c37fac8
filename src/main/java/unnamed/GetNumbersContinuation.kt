package unnamed

/**
 * Delegates to getNumbers with both arguments null.
 */
internal suspend fun SelectNumberRepositoryImpl.getNumbersContinuation() = getNumbers(null, null)
