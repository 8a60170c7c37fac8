/*
 * Passes the contacts and the recipient's number to the view model's whitelist check and returns
 * that check's result unchanged.
 */
package unnamed

internal class WhitelistCheckContinuation(private val viewModel: NewMessageViewModel) {

    suspend operator fun invoke(contacts: List<Contact>, recipientPhoneNumber: String) = with(viewModel) {
        checkRecipientPhoneNumberForWhitelist(
            contacts = contacts,
            recipientPhoneNumber = recipientPhoneNumber
        )
    }
}
