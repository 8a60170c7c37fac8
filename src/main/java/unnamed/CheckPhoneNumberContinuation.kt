package unnamed

/**
 * Holds no state; each call goes straight to dataSource.
 */
internal class CheckPhoneNumberContinuation(private val dataSource: PhoneApiRepository) {
    // Repeats the data source's phone number check without a number argument
    suspend fun checkPhoneNumber() = dataSource.checkPhoneNumber(null)
}
