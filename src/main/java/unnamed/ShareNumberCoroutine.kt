package unnamed

import kotlinx.coroutines.flow.first

/**
 * Пытается получить номер с указанным id.
 *
 * В случае успеха отправляет аналитику и затем делится номером как текстом.
 */
private suspend fun UserNumbersViewModel.shareNumber(numberId: Long) {
    // first() takes only the current value; if it is null, nothing is tracked or shared.
    val list = numbersRepository.numbers.first() ?: return
    for (subscription in list) {
        if (subscription.id == numberId) {
            analytics.track(
                SharePhoneNumberEvent(SharePhoneNumberEvent.Source.MY_NUMBERS_SCREEN)
            )
            launchAction(
                TextType.TEXT,
                eventBus.invoke(subscription.phone)
            )
            // Only the first subscription with a matching id is shared.
            break
        }
    }
}
