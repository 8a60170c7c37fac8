package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The contacts DAO (AppContactDb; ContactDao is Room's implementation): observeCalls and
 * observeCallsByNumber are streams; the rest are one-shot suspend calls.
 */
abstract class CallsRepository {
    /** All contacts, re-read on each change of the table. */
    abstract fun observeCalls(): Flow<List<AppContactDb>>
    /** The contact whose id is [number], re-read on each change of the table. */
    abstract fun observeCallsByNumber(number: String): Flow<AppContactDb?>
    /** The contacts that have a number containing [number]. */
    abstract suspend fun deleteCallsByNumber(number: String): List<AppContactDb>
    /** Deletes the contact with this id. */
    abstract suspend fun fetchCallById(id: Long)
    /** Deletes the phone's own contacts (those not kept on the server). */
    abstract suspend fun fetchCallHistory()
    /** The contact with this id. */
    abstract suspend fun fetchCallDetails(id: Long): AppContactDb?
    /** The contacts whose name or number holds [number]; with [blocked], whose name or number is [number]. */
    abstract suspend fun setCallBlocked(number: String, blocked: Boolean): List<AppContactDb>
    /** The first contact that has [number] among its numbers. */
    abstract suspend fun fetchContactByNumber(number: String): AppContactDb?
    /** Deletes every contact. */
    abstract suspend fun fetchAccountStatus()
    abstract suspend fun saveCalls(list: List<AppContactDb>)
    abstract suspend fun updateCall(contact: AppContactDb)
}
