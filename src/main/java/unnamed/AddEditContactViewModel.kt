/*
 * Backs the add and edit contact form: it loads the contact named by args.contactId, or starts a
 * new one prefilled from args.name and args.number. It publishes the name and photo row on
 * uiStateFlow and the number rows on entriesFlow. Both flows replay their latest value, and
 * updateContact and updateNumbers read that value, change it and emit the result, so neither does
 * anything until init has emitted. Small private Flow wrappers turn the two flows into flags that
 * feed the back-press discard check and canContinue. Delete and save run in viewModelScope, and
 * changedState marks a delete as in progress.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.core.ui.model.DeleteContactAlertMessageUi
import com.belrelix.second.phone.core.ui.model.DiscardContactChangesAlertMessageUi
import com.belrelix.second.phone.core.ui.model.ImageUi
import com.belrelix.second.phone.feature.contact.ui.add.AddEditContactArgs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.belrelix.second.phone.R

class AddEditContactViewModel(
    internal val args: AddEditContactArgs,
    internal val repository: FileResolver,
    internal val contactLoader: ContactRepository,
) : BaseViewModel() {

    /**
     * A replay of one keeps the latest name and photo row, which updateContact reads back from
     * replayCache as the current value and late collectors receive on subscribe.
     */
    internal val uiStateFlow = MutableSharedFlow<ContactDataUi>(replay = 1)
    val uiState: SharedFlow<ContactDataUi> = uiStateFlow.asSharedFlow()

    /**
     * Number rows are replayed the same way, and updateNumbers emits a fresh copy for each change
     * instead of mutating the cached list.
     */
    internal val entriesFlow = MutableSharedFlow<List<NumberEdit>>(replay = 1)
    val entries: SharedFlow<List<NumberEdit>> = entriesFlow.asSharedFlow()

    /**
     * With no replay, a Uri emitted while nothing collects events is not kept for a later
     * collector.
     */
    internal val eventsFlow = MutableSharedFlow<Uri>()
    val events: SharedFlow<Uri> = eventsFlow.asSharedFlow()

    fun onBackPressed() {
        viewModelScope.launch {
            // A new contact with any input asks before its changes are discarded
            if (args.contactId == null && (entriesBlank.value || hasInput.value)) {
                showAlert(DiscardContactChangesAlertMessageUi.instance)
            } else {
                navigateBack()
            }
        }
    }

    /**
     * Stays Uri.EMPTY until assigned, and onPhotoTaken ignores a taken photo while it is still
     * EMPTY.
     */
    internal var photoUri: Uri = Uri.EMPTY

    /**
     * True while deleteContact waits for the repository and reset on both success and failure; it
     * is exposed read-only as isProgressVisible.
     */
    internal val changedState = MutableStateFlow(false)
    private val changedFlow = changedState.asStateFlow()

    /**
     * Started eagerly so that .value is current when onBackPressed reads it; it is false until the
     * first row arrives.
     */
    val hasInput = HasAnyInputFlow(uiStateFlow)
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /**
     * True when at least one number row has non-blank text, as AllEntriesBlankCollector computes
     * it.
     */
    val entriesBlank = AllEntriesBlankFlow(entriesFlow)
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /**
     * Add while the row's id is 0L, Edit for any other id.
     */
    val contactTypeFlow: Flow<ContactTypeUi> = ContactTypeFlow(uiStateFlow)
    /**
     * Emits only once both upstreams have emitted, which is after init; it is true when a first or
     * last name is filled and at least one number row has text.
     */
    val canContinue = combine(
        NameOrPhoneFilledFlow(uiStateFlow),
        NonBlankEntryCountFlow(entriesFlow),
        CanContinueCombiner(),
    )

    init {
        // Only these four sources map to an analytics screen; any other source yields null and
        // nothing is tracked.
        val contactsScreen = when (args.source) {
            ContactOrigin.CONTACTS -> ContactsAction.ContactsScreen.CONTACTS
            ContactOrigin.CALLS -> ContactsAction.ContactsScreen.CALLS
            ContactOrigin.MESSAGES -> ContactsAction.ContactsScreen.MESSAGES
            ContactOrigin.KEYPAD -> ContactsAction.ContactsScreen.KEYPAD
            else -> null
        }
        // Tracked only when a new contact is being added, never when one is edited.
        if (args.contactId == null && contactsScreen != null) {
            analytics().track(ContactsAction.ActionAddContact(source = contactsScreen))
        }
        init()
    }

    private fun init() {
        viewModelScope.launch {
            // With no contactId nothing is loaded, and a null result likewise falls back to a row
            // holding only args.name.
            val contact = args.contactId?.let { id -> contactLoader.getContact(id) }
            // A null or empty photoPath becomes ImageUi.NoImage, and null names become empty
            // strings.
            val contactData = contact?.let { loadedContact ->
                ContactDataUi(
                    id = loadedContact.id,
                    photoImage = loadedContact.photoPath.let { path ->
                        if (path.isNullOrEmpty()) ImageUi.NoImage else ImageUi.ImagePath(path)
                    },
                    firstName = loadedContact.firstName.orEmpty(),
                    lastName = loadedContact.lastName.orEmpty(),
                )
            } ?: ContactDataUi(firstName = args.name.orEmpty())
            // The name row is emitted before the number rows, so the combine-based flows state and
            // canContinue emit only after the second emission.
            uiStateFlow.emit(contactData)
            // Saved numbers take precedence over args.number; with neither, the list is empty.
            val phonesUi = contact?.phoneNumbers ?: args.number?.let { listOf(it) } ?: emptyList()
            entriesFlow.emit(ArrayList<NumberEdit>().apply {
                // An empty list still yields one ADD row at index 0, so the form has a field to
                // type a number into.
                if (phonesUi.isEmpty()) add(NumberEdit(index = 0, action = NumberEdit.Action.ADD))
                else {
                    // For example, two saved numbers give REMOVE rows at index 0 and 1, then the
                    // ADD row at index 2, because size is 2 after addAll.
                    val edits = phonesUi.mapIndexed { index, phone ->
                        NumberEdit(
                            index = index,
                            action = NumberEdit.Action.REMOVE,
                            text = phone,
                        )
                    }
                    addAll(edits)
                    // Trailing row for adding another number
                    add(NumberEdit(index = size, action = NumberEdit.Action.ADD))
                }
            })
        }
    }

    /**
     * Emits true once either name has non-blank text or a photo other than NoImage is set, and
     * false otherwise.
     */
    private class HasAnyInputFlow(
        private val upstream: Flow<ContactDataUi>,
    ) : Flow<Boolean> {

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(
                collector = HasAnyInputCollector(collector),
            )
        }

        private class HasAnyInputCollector(
            private val downstream: FlowCollector<Boolean>,
        ) : FlowCollector<ContactDataUi> {

            override suspend fun emit(value: ContactDataUi) {
                val hasAnyData =
                    value.firstName.isNotBlank() ||
                            value.lastName.isNotBlank() ||
                            value.photoImage != ImageUi.NoImage
                downstream.emit(hasAnyData)
            }
        }
    }

    /**
     * Emits true when any row's text is non-blank, so onBackPressed treats typed numbers as input.
     */
    private class AllEntriesBlankFlow(
        private val upstream: Flow<List<NumberEdit>>,
    ) : Flow<Boolean> {

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(
                collector = AllEntriesBlankCollector(collector),
            )
        }

        private class AllEntriesBlankCollector(
            private val downstream: FlowCollector<Boolean>,
        ) : FlowCollector<List<NumberEdit>> {

            override suspend fun emit(value: List<NumberEdit>) {
                val hasFilledEntry = value.any {
                    it.text.isNotBlank()
                }
                downstream.emit(hasFilledEntry)
            }
        }
    }

    /**
     * Logical AND of its two flags, used as the transform for canContinue.
     */
    private class CanContinueCombiner : suspend (Boolean, Boolean) -> Boolean {
        override suspend fun invoke(
            firstValue: Boolean,
            secondValue: Boolean,
        ): Boolean {
            return firstValue && secondValue
        }
    }

    /**
     * Maps each name row to Add or Edit by comparing its id with 0L.
     */
    private class ContactTypeFlow(
        private val upstream: Flow<ContactDataUi>,
    ) : Flow<ContactTypeUi> {

        override suspend fun collect(collector: FlowCollector<ContactTypeUi>) {
            upstream.collect(
                collector = ContactTypeCollector(collector),
            )
        }

        private class ContactTypeCollector(
            private val downstream: FlowCollector<ContactTypeUi>,
        ) : FlowCollector<ContactDataUi> {

            override suspend fun emit(value: ContactDataUi) {
                val contactTypeUi = when (value.id) {
                    0L -> ContactTypeUi.Add
                    else -> ContactTypeUi.Edit
                }
                downstream.emit(contactTypeUi)
            }
        }
    }

    /**
     * Only first and last name are read here; number rows reach canContinue through
     * NonBlankEntryCountFlow.
     */
    private class NameOrPhoneFilledFlow(
        private val upstream: Flow<ContactDataUi>,
    ) : Flow<Boolean> {

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(
                collector = NameOrPhoneFilledCollector(collector),
            )
        }

        private class NameOrPhoneFilledCollector(
            private val downstream: FlowCollector<Boolean>,
        ) : FlowCollector<ContactDataUi> {

            override suspend fun emit(value: ContactDataUi) {
                val nameOrPhoneFilled = value.firstName.isNotBlank() || value.lastName.isNotBlank()
                downstream.emit(nameOrPhoneFilled)
            }
        }
    }

    /**
     * Counts the rows with non-blank text and emits whether that count is above zero, so an empty
     * list gives false.
     */
    private class NonBlankEntryCountFlow(
        private val upstream: Flow<List<NumberEdit>>,
    ) : Flow<Boolean> {

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(
                collector = NonBlankEntryCountCollector(collector),
            )
        }

        private class NonBlankEntryCountCollector(
            private val downstream: FlowCollector<Boolean>,
        ) : FlowCollector<List<NumberEdit>> {

            override suspend fun emit(value: List<NumberEdit>) {
                val nonBlankEntryCount = value.count { it.text.isNotBlank() }
                downstream.emit(nonBlankEntryCount > 0)
            }
        }
    }

    /** What the form shows: the name and photo row, then the number rows. */
    val state: Flow<ContactFormState> = combine(uiStateFlow, entriesFlow) { data, numbers ->
        ContactFormState(listOf(data), numbers)
    }

    /** The system back and the title bar's back both go through the discard check. */
    override fun goBack() = onBackPressed()

    /**
     * Runs the same discard check as the system back.
     */
    fun onBackClick() = onBackPressed()

    /**
     * Wraps a navigation action id in NavEvent.NavigateTo and passes it to the NavEvent overload.
     */
    fun navigate(actionId: Int) = navigate(NavEvent.NavigateTo(actionId))

    /** The form is being saved or deleted. */
    val isProgressVisible: StateFlow<Boolean> get() = changedFlow

    /** The name and photo row as the last-name edit reads and writes it. */
    internal val entryChannel: MutableSharedFlow<ContactDataUi> get() = uiStateFlow

    /**
     * Goes through updateContact, so a change made before init has emitted is dropped.
     */
    fun onNameChanged(text: String) = updateContact { it.copy(firstName = text) }

    fun onSurnameChanged(text: String) {
        viewModelScope.launch { onEditLastName(text) }
    }

    fun removePhoto() {
        viewModelScope.launch { RemovePhotoCoroutine(this@AddEditContactViewModel).run() }
    }

    /** Opens the camera on a new temporary file; the photo is kept once the camera reports it was taken. */
    fun takePhoto() {
        viewModelScope.launch { OnOpenCameraCoroutine(this@AddEditContactViewModel)() }
    }

    /**
     * When taken is false, or photoUri is still EMPTY, the photo is left unchanged.
     */
    fun onPhotoTaken(taken: Boolean) {
        if (taken && photoUri != Uri.EMPTY) viewModelScope.launch { applyGalleryPhoto(photoUri) }
    }

    /** A picture chosen in the gallery; null when the picker was closed. */
    fun onPhotoPicked(uri: Uri?) {
        if (uri != null) viewModelScope.launch { applyGalleryPhoto(uri) }
    }

    /** The add button of the last row: a filled last row gets an empty row after it. */
    fun addNumber() = updateNumbers { list ->
        val last = list.lastOrNull()
        // A blank or missing last row adds nothing. The new index is last.index + 1, not the list
        // size; for example, a filled last row at index 2 gets a new ADD row at index 3.
        if (last != null && last.text.isNotBlank()) {
            list.add(NumberEdit(index = last.index + 1, action = NumberEdit.Action.ADD))
        }
    }

    fun onNumberChanged(entry: NumberEdit, text: String) {
        viewModelScope.launch { onNumberEditCoroutine(text, entry) }
    }

    fun removeNumber(item: NumberEdit) {
        viewModelScope.launch { RemoveNumberAction(this@AddEditContactViewModel, item).invoke(this) }
    }

    /**
     * Only asks for confirmation; the deletion itself runs in deleteContact.
     */
    fun onDeleteClick() = showAlert(DeleteContactAlertMessageUi.instance)

    /** Deletes the contact on the server and here; the main screen shows again, not the deleted contact's details. */
    fun deleteContact() {
        // A new contact has no id, so there is nothing to delete and the call returns.
        val id = args.contactId ?: return
        viewModelScope.launch {
            // Shows progress through isProgressVisible before the repository call and clears it on
            // either outcome, before navigating or showing the error.
            changedState.value = true
            contactLoader.deleteContact(id)
                .onSuccess {
                    changedState.value = false
                    navigate(NavEvent.BackTo(R.id.mainFragment, false))
                }
                .onFailure {
                    changedState.value = false
                    showError(it)
                }
        }
    }

    /**
     * Leaves without the check that onBackPressed makes.
     */
    fun discardChanges() = navigateBack()

    /** Uploads the contact with its filled numbers; a new contact is counted once the server has it. */
    fun save() {
        viewModelScope.launch { onCreateOrUpdateContact() }
    }

    /** Replaces the row of [entry]'s index in [list]. */
    internal fun replaceEntry(list: MutableList<NumberEdit>, entry: NumberEdit) {
        // Matches by the row's index field rather than its list position; when nothing matches,
        // the list is left unchanged.
        val position = list.indexOfFirst { it.index == entry.index }
        if (position != -1) list[position] = entry
    }

    private fun updateContact(change: (ContactDataUi) -> ContactDataUi) {
        viewModelScope.launch {
            // Before init has emitted, the replay cache is empty and the change is dropped.
            val current = uiStateFlow.replayCache.lastOrNull() ?: return@launch
            uiStateFlow.emit(change(current))
        }
    }

    private fun updateNumbers(change: (ArrayList<NumberEdit>) -> Unit) {
        viewModelScope.launch {
            val current = entriesFlow.replayCache.lastOrNull() ?: return@launch
            // Copies the list first so that the list already held in the replay cache and by
            // collectors is not mutated, and the new list is a separate emission.
            entriesFlow.emit(ArrayList(current).also(change))
        }
    }

    /** The form's rows: [dataItems] holds the one name and photo row. */
    data class ContactFormState(val dataItems: List<ContactDataUi>, val numberItems: List<NumberEdit>)

    /** Whether the form adds a new contact or edits a saved one. */
    enum class ContactTypeUi { Add, Edit }

    companion object {

        /**
         * JvmStatic exposes this as a static method to Java callers; it matches rows by their
         * index field, like the instance replaceEntry.
         */
        @JvmStatic
        fun replaceEntry(
            viewModel: AddEditContactViewModel,
            list: ArrayList<NumberEdit>,
            entry: NumberEdit
        ) {
            val position = list.indexOfFirst { it.index == entry.index }
            if (position != -1) {
                list[position] = entry
            }
        }

    }
}
