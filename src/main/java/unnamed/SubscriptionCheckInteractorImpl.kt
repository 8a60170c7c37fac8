package unnamed

import kotlinx.coroutines.flow.first

/**
 * Reads the stored numbers: the primary number when it is active, else the first active one;
 * else a locked number to renew; else the numbers that are left, or no subscription at all.
 */
class SubscriptionCheckInteractorImpl(
    private val repository: Repository,
) : SubscriptionCheckInteractor {

    override suspend fun check(): SubscriptionCheckResult {
        val numbers = repository.observeItemsB().first()
        val primary = repository.observeSelected().first()
        val active = primary?.takeIf { it.isActive } ?: numbers.firstOrNull { it.isActive }
        if (active != null) return SubscriptionCheckResult.Available(active)
        val locked = numbers.firstOrNull { it.isLocked }
        if (locked != null) return SubscriptionCheckResult.LockedNumber(locked.tariffGroup)
        if (numbers.isNotEmpty()) return SubscriptionCheckResult.NoActiveNumber(numbers)
        return SubscriptionCheckResult.NoSubscription
    }
}
