/*
 * Starts a coroutine in this scope that passes every banner state from the view model to
 * ContactsStateCollector.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.collectContacts(fragment: AppViewContactsFragment) {
    launch {
        fragment.viewModel
            .bannerState
            .collect(ContactsStateCollector(fragment))
    }
}
