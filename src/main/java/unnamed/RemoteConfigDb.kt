package unnamed

/**
 * As a data class, equality compares both id and systemPhoneNumber.
 */
data class RemoteConfigDb(
    val id: Long,
    val systemPhoneNumber: String
)

/** The settings row under the name the DAO's base class (StepRunner) uses. */
typealias RemoteConfigDataSource = RemoteConfigDb
