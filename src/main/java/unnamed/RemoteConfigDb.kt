package unnamed

/**
 * As a data class, equality compares both id and systemPhoneNumber.
 */
data class RemoteConfigDb(
    val id: Long,
    val systemPhoneNumber: String
)
