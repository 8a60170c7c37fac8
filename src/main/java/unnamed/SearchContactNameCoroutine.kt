/*
 * Looks up the contact for a phone number through eventSender and uses only the first emitted
 * value, then writes the name built by preferences into the state's contactName.
 */
package unnamed

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update

class SearchContactNameCoroutine(private val viewModel: NewCallBottomSheetViewModel, private val phoneNumber: String) {
    suspend operator fun invoke() {
        val result = viewModel.eventSender.invoke(phoneNumber).firstOrNull()
        val firstName = result?.firstName
        val lastName = result?.lastName
        val secondName = result?.phoneNumbers
        // If the flow completes empty, all three parts are null, yet contactName is still
        // overwritten.
        val fullName = viewModel.preferences.displayName(firstName, lastName, secondName)
        viewModel.state.update { it.copy(contactName = fullName) }
    }
}
