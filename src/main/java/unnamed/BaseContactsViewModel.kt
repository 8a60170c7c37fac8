package unnamed

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.core.ui.model.ImageUi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * A list of the saved contacts with a search: the rows are the contacts whose name or number
 * holds the search text, sorted by name; clicks and the list's banners are sent as [actions].
 */
abstract class BaseContactsViewModel(
    val repository: ContactRepository,
    val nameFormatter: ContactNameFormatter,
    val options: ContactStateFactory
) : BaseViewModel() {

    /** What the list asks its screen to open. */
    val actions = MutableSharedFlow<ContactAction>()
    val messages: MutableSharedFlow<ContactAction> get() = actions

    /** The search text, as typed. */
    val searchQuery = MutableStateFlow("")

    /** Whether the list has rows to pick (EnabledSession always has). */
    open fun isEnabled(): Boolean = state.value is ContactState.Contacts

    /** Whether the list may be left while it loads. */
    open val isCancelable: Boolean
        get() = true

    /** Whether the list shows its banner above the rows. */
    open val isBannerVisible: Boolean
        get() = true

    val state: StateFlow<ContactState> = combine(repository.observeAll(), searchQuery) { contacts, query ->
        val rows = ArrayList<CommonContactModel>()
        contacts.filter { contact -> isListed(contact) && matches(contact, query) }
            .sortedBy { it.getDisplayName().lowercase() }
            .mapTo(rows) { contact -> toItem(contact) }
        when {
            rows.isNotEmpty() -> options.contactsState(rows)
            query.isBlank() -> options.empty()
            else -> options.notFoundState()
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), ContactState.Loading)

    /** Whether the list shows this contact at all (before the search). */
    protected open fun isListed(contact: FullContactInfo): Boolean = true

    fun updateSearchInput(text: String) {
        searchQuery.value = text
    }

    /** Reads the contacts again (the server's and the device's). */
    suspend fun setupData() {
        repository.sync()
    }

    fun onContactClick(item: ContactItem) {
        if (item !is ContactItem.Contact) return
        viewModelScope.launch { actions.emit(ContactAction.ContactDetails(item.key)) }
    }

    private fun matches(contact: FullContactInfo, query: String): Boolean {
        if (query.isBlank()) return true
        val text = query.trim()
        return contact.getDisplayName().contains(text, ignoreCase = true) ||
            contact.phoneNumbers.any { it.contains(text) }
    }

    private fun toItem(contact: FullContactInfo): ContactItem.Contact {
        val photoPath = contact.photoPath
        return ContactItem.Contact(
            key = contact.id,
            icon = if (photoPath.isNullOrEmpty()) DefaultImages.defaultAvatar else ImageUi.ImagePath(photoPath),
            text = textFrom(nameFormatter.joinNameParts(contact.firstName, contact.lastName, contact.phoneNumbers)),
            isRegistered = contact.isRemoteContact
        )
    }
}
