/*
 * Suspending call that invalidates the view model's host.
 */
package unnamed

class InvalidateContactsSuspend(
    val viewModel: PhoneContactsViewModel,
){
    suspend operator fun invoke(){
        viewModel.host.invalidate()
    }
}
