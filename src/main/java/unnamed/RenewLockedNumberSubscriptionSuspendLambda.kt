/*
 * Renews the subscription of the number found by findSelectedNumberByState(true), then refreshes
 * the numbers inside withSelectedNumber. When no number is found, it returns right after the start
 * log.
 */
package unnamed

internal suspend fun NewMessageViewModel.renewLockedNumberSubscription() {
    log("renewLockedNumberSubscription: start")
    val selectedLockedPaidNumber = selectedNumberUseCase.findSelectedNumberByState(true)
    if (selectedLockedPaidNumber == null) {
        return
    }
    log("renewLockedNumberSubscription: selected locked paid number=${selectedLockedPaidNumber.number}")
    numbersRepository.renewSubscription(selectedLockedPaidNumber.id)
    withSelectedNumber {
        refreshNumbers()
    }

}
