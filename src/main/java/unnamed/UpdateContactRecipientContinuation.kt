/*
 * Extension that calls updateContactRecipient with null for both arguments.
 */
package unnamed

suspend fun NewMessageViewModel.updateContactRecipient() =
    updateContactRecipient(null, null)
