/*
 * Records that the contacts permission was requested from the app, then sets the view model's
 * state to a first attempt that carries the permission checker's result.
 */
package unnamed

import com.belrelix.second.phone.feature.contact.ui.choose.ContactPermissionsViewModel
import kotlinx.coroutines.flow.update

class AskContactsPermissionCoroutine(private val viewModel: ContactPermissionsViewModel) {

    suspend operator fun invoke() {
        viewModel.eventTracker().track(
            PermissionEvent.Requested(
                PermissionEvent.Requested.PermissionScreen.CONTACTS,
                PermissionEvent.Requested.Source.APP
            )
        )
        // The check runs only after tracking, so the request is recorded even if the check throws.
        val wasDenialMarkedBefore = viewModel.permissionChecker.check()
        viewModel.state.update { ContactsSource.FirstAttempt(wasDenialMarkedBefore) }
    }
}
