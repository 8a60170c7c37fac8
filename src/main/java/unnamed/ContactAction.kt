/*
 * Closed set of actions: three singletons with no data, plus one carrying a contact id and one
 * carrying subscription data.
 */
package unnamed

sealed class ContactAction {
    data object OpenWidgets : ContactAction()
    data object OpenCallRecorder : ContactAction()
    data object OpenReferral : ContactAction()
    data class ContactDetails(val id: Long) : ContactAction()
    data class Subscription(val data: SubscriptionData) : ContactAction()
}
