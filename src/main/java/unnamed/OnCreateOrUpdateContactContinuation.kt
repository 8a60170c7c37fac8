/*
 * Saves the add/edit contact form by reading the current draft and phone entries once and
 * uploading a FullContactInfo. It then either shows the upload error or records analytics and
 * navigates back. changedState is emitted true at the start and false on both exits.
 */
package unnamed

import com.belrelix.second.phone.core.ui.model.ImageUi
import kotlinx.coroutines.flow.first
import unnamed.ContactOrigin as AddEditContactSource
import unnamed.ContactsAction as ContactsAnalytics

internal suspend fun AddEditContactViewModel.onCreateOrUpdateContact(){

        changedState.emit(true)
        val draft = uiState.first()
        // Blank entries are dropped, and the rest keep only digits.
        val numbers = entries.first().filter { it.text.isNotBlank() }

        // Only an ImagePath photo yields a path, and any other image kind sends null.
        val photoPath = if (draft.photoImage is ImageUi.ImagePath) {
            draft.photoImage.url
        } else {
            null
        }


        val contact = FullContactInfo(
            id = draft.id,
            firstName = draft.firstName.takeIf { it.isNotBlank() },
            lastName = draft.lastName.takeIf { it.isNotBlank() },
            phoneNumbers = numbers.map { it.text.stripNonDigits() },
            photoPath = photoPath,
            isRemoteContact = true
        )


        val result = contactLoader.uploadContact(contact)
        val error = result.exceptionOrNull()
        if (error != null) {
            changedState.emit(false)
            showError(error)
            return
        }

        val source = when (args.source) {
            AddEditContactSource.CONTACTS -> ContactsAnalytics.ContactsScreen.CONTACTS
            AddEditContactSource.CALLS -> ContactsAnalytics.ContactsScreen.CALLS
            AddEditContactSource.MESSAGES -> ContactsAnalytics.ContactsScreen.MESSAGES
            AddEditContactSource.KEYPAD -> ContactsAnalytics.ContactsScreen.KEYPAD
            else -> null
        }
        // Only new contacts (no contactId) from one of the four mapped sources are tracked, so
        // edits and other sources skip analytics.
        if (args.contactId == null && source != null) {
            analytics().track(ContactsAnalytics.AddContactSuccessful(source))
        }
    changedState.emit(false)
    navigateBack()
    }
