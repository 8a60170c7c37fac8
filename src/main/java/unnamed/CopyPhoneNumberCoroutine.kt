/*
 * Takes one snapshot of the numbers list and emits the number whose id equals numberId; a null
 * list or no match emits nothing.
 */
package unnamed

import kotlinx.coroutines.flow.first

internal class CopyPhoneNumberCoroutine(
    private val viewModel: UserNumbersViewModel,
    private val numberId: Long
) {

    suspend operator fun invoke() {
        viewModel.numbersRepository.observeItemsA().first()?.find { it.id == numberId }?.let {
            viewModel.eventChannel.emit(it.number)
        }
    }
}
