package unnamed

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * The user's numbers and account state as the screens check them before a paid action: a number
 * looked up by its number, its removal, and the account status of the stored profile.
 */
class SubscriptionLocalDataSourceImpl(
    private val repository: Repository,
) : SubscriptionLocalDataSource {

    override suspend fun getUserPurchase(id: String): UserPurchase? = repository.findNumberByPhone(id)

    override suspend fun deleteUserPurchase(id: String) {
        repository.findNumberByPhone(id)?.let { repository.deleteItems(listOf(it)) }
    }

    /** Waits for the stored profile, then hands its status to [block]. */
    override suspend fun runInTransaction(block: suspend (ExpiryState) -> Unit) {
        block(repository.observeState().filterNotNull().first().status)
    }
}
