package unnamed

/**
 * Both time fields are in milliseconds; read state is tracked separately from local read state.
 */
data class PhoneCallDb(
    val id: Long,
    val caller: String,
    val recipient: String,
    val durationMillis: Long,
    val status: CallState,
    val dateMillis: Long,
    val isRead: Boolean,
    val isReadLocally: Boolean,
)

/**
 * The call row under the name the call log's mappers and data sources use.
 */
typealias PhoneCallRecord = PhoneCallDb
