/*
 * Reads the subscription state inside a local data source transaction and picks where to send the
 * user. Four ordinal values open the verification alert dialog through a navigation event on the
 * contacts view model, each with its own flag combination. Any other state calls the supplied
 * suspend callback instead.
 */
package unnamed

import com.belrelix.second.phone.R
import com.belrelix.second.phone.verification.ui.alert.VerificationAlertDialog

suspend fun checkVerification(contactsViewModel: ContactsTabViewModel, openSubscription: suspend () -> Unit) {
    contactsViewModel.subscriptionLocalDataSource.runInTransaction { state ->
        when (state.ordinal) {
            6    -> {
                // Ordinal 6 passes (true, false, false). Ordinals 8 and 9 each add the second or
                // third flag to that, while 7 clears all three.
                VerificationAlertDialog.createArguments(true, false, false).also { args ->
                    contactsViewModel.navigate(
                        NavigationEvent.Navigate(R.id.global_to_verification_dialog, args, null, false)
                    )
                }
            }

            7    -> {
                VerificationAlertDialog.createArguments(false, false, false).also { args ->
                    contactsViewModel.navigate(
                        NavigationEvent.Navigate(R.id.global_to_verification_dialog, args, null, false)
                    )
                }
            }

            8    -> {
                VerificationAlertDialog.createArguments(true, true, false).also { args ->
                    contactsViewModel.navigate(
                        NavigationEvent.Navigate(R.id.global_to_verification_dialog, args, null, false)
                    )
                }
            }

            9    -> {
                VerificationAlertDialog.createArguments(true, false, true).also { args ->
                    contactsViewModel.navigate(
                        NavigationEvent.Navigate(R.id.global_to_verification_dialog, args, null, false)
                    )
                }
            }

            else -> {
                // Every ordinal outside 6 through 9 ends up here.
                openSubscription()
            }
        }
    }
}
