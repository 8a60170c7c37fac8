/*
 * Deletes the shown contact under a loading flag; either outcome clears the flag, then success
 * navigates back and failure shows the error.
 */
package unnamed

import com.belrelix.second.phone.feature.contact.ui.details.ContactDetailsViewModel

internal suspend fun ContactDetailsViewModel.deleteContact() {
    loadingFlag.value = true
    contactRepository.deleteContact(args.contactId)
        .onSuccess {
            loadingFlag.value = false
            navigateBack()
        }
        .onFailure { loadingFlag.value = false; showError(it) }
}
