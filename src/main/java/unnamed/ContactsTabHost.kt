package unnamed

import kotlinx.coroutines.flow.Flow

interface ContactsTabHost {
    /** Whether the user has an active subscription purchase. */
    val router: Flow<Boolean>
    val items: ContactItems

    fun release()
}
