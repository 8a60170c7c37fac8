/*
 * Hands the given phone number id to phoneNumbersRepo.updateSelectedState.
 */
package unnamed

private suspend fun UserNumbersViewModel.onSelected(phoneNumberId: Long) =
    phoneNumbersRepo.updateSelectedState(phoneNumberId)
