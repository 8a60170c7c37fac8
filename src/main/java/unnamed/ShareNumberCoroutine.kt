package unnamed

import kotlinx.coroutines.flow.first
import unnamed.BaseViewModel.Companion.launchAction

/**
 * Пытается получить номер с указанным id.
 *
 * В случае успеха отправляет аналитику и затем делится номером как текстом.
 */
internal suspend fun UserNumbersViewModel.shareNumber(numberId: Long) {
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

/* The numbers, a number's phone and its display form under the names the body above takes them by. */
private val Repository.numbers get() = observeItemsA()
private val SubscriptionModel.phone: String get() = number
private val UserNumbersViewModel.eventBus: PhoneNumberFormatter get() = phoneFormatter
private fun PhoneNumberFormatter.invoke(number: String): String = format(number)
