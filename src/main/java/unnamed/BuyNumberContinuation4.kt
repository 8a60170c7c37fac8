/*
 * Checks on the IO dispatcher that there is an active subscription and a device bound to the given
 * subscription id, then syncs the requested number for that device. If the sync fails, its failure
 * is returned unchanged. Otherwise phone-number search is prepared, the number is selected and
 * success is returned.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SelectNumberInteractorImpl.buyNumber(request: VerificationNumber, subscriptionId: Int): Result<Unit> {
    return withContext(Dispatchers.IO) {
        val subscription = subscriptionRepository.subscriptionState().value as? SubscriptionState.Active
        val devices = devicesInteractor.fetchAll()
        // If several devices share the subscription id, the first in fetch order wins.
        val deviceUid = devices.firstOrNull { it.subscriptionId == subscriptionId }?.deviceId

        if (subscription == null || deviceUid == null) {
            return@withContext Result.failure(
                MissingArgumentException("There isn't any active subscription", 0)
            )
        }

        val refreshNumbersResult = repository.syncItem(
            request, deviceUid
        )

        val result = if (
            refreshNumbersResult.isFailure
        ) {
            refreshNumbersResult
        } else {
            resourceProvider.prepareSearchPhoneNumbers()

            selectNumber(request)
            Result.success(Unit)
        }
        result
    }
}
