/*
 * Once readyState completes, routes away when the user has no number or a free tariff, then always
 * clears the loading flag.
 */
package unnamed

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class NewMessageViewModelCoroutine(private val owner: NewMessageViewModel) {
    suspend fun run() = owner.run {
        readyState.await()
        val userNumber = source.numberFlow().first()
        if (userNumber == null || userNumber.isFreeTariff) {
            dispatch(owner.router.createRoute())
        }

        _isLoading.update { false }
    }
}
