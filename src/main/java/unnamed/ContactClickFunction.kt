/*
 * Forwards each clicked contact item to the view model's onContactClick.
 */
package unnamed

class ContactClickFunction(
    private val receiver: PhoneViewContactsViewModel
) : (ContactItem) -> Unit {
    override fun invoke(item: ContactItem) {
        receiver.onContactClick(item)
    }
}
