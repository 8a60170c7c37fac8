/*
 * Stores the id of the first free-tariff number as the selected one, or null when no fetched
 * number is free.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SelectFreeNumberCoroutine(
    val viewModel: UserNumbersViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val numbers = viewModel.numbersRepository.fetchItems()
        val freeNumber = numbers.find { it.isFreeTariff }
        viewModel.userPreferences.setSelectedNumberId(freeNumber?.id)
    }
}
