package unnamed

interface NumberRepository2 {
    suspend fun fetchNumbers(): Result<List<UserPhoneNumber>>
    /**
     * The result is nullable, so callers must handle having no active number.
     */
    suspend fun fetchActiveNumber(): UserPhoneNumber?
    suspend fun saveNumber(number: String): Result<UserPhoneNumber>
}
