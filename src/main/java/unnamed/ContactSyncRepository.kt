/*
 * Keeps a local contact store in step with a server and with contacts read from the device, and
 * serves reads from that store. Reads go straight to the delegated source, minus system contacts.
 * Writes (delete, upload) call the server first and touch the local store only when that call
 * succeeds. A full sync runs in a fixed order: it loads server contacts, swaps in the configured
 * photo where needed and saves them, then it rebuilds and saves the device contacts.
 */
package unnamed

import android.net.Uri
import com.belrelix.second.phone.core.api.model.request.SendContactRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class ContactSyncRepository(
    private val remoteSource: ContactDataSource,
    private val apiService: RecentsDataSource,
    private val localStore: SuspendProvider,
    private val accountProvider: AccountProvider,
    private val preferences: AppIconSource,
    private val phoneFormatter: PhotoEncoder
) : ContactRepository, ContactDataSource by remoteSource {

    /**
     * Built once, when the object is created. getCachedContacts, observeAll, getAll and
     * getRecentContacts all share this flow, while observeAllContacts asks the source for a new
     * one on each call.
     */
    val contactsFlow = remoteSource.observeAllContacts()

    override fun observeAllContacts(): Flow<List<FullContactInfo>> {
        return remoteSource.observeAllContacts()
    }

    override fun getCachedContacts(): Flow<List<FullContactInfo>> = contactsFlow

    override suspend fun searchContacts(query: String, exactMatch: Boolean): List<FullContactInfo> {
        // Characters ignored by the search are stripped before querying
        val normalizedQuery = QueryPatterns.ignoredCharacters.replace(query, "").trim()
        // Contacts flagged isSystem are dropped here and in findContacts.
        return remoteSource.searchContacts(normalizedQuery, exactMatch).filter { !it.isSystem }
    }

    override suspend fun findContacts(query: String): List<FullContactInfo> {
        return remoteSource.findContacts(query).filter { !it.isSystem }
    }

    override suspend fun deleteContact(id: Long): Result<Unit> {
        // If the server call fails, the local row stays and the failure is returned; map {} drops
        // the success value.
        return apiService.deleteCalls(listOf(id))
            .onSuccess { remoteSource.deleteContactLocally(id) }
            .map { }
    }

    override suspend fun syncAllContacts(): Result<Unit> {
        // A failed load skips both normalization and the save, and its failure is passed on
        // unchanged.
        return apiService.loadCalls()
            .map { result -> normalizeContacts(result) }
            .onSuccess { normalized -> remoteSource.saveContacts(normalized) }
            .map { }
    }

    override suspend fun uploadContact(contact: FullContactInfo): Result<Unit> {
        val photo = contact.photoPath?.let {
            // With no photoPath, the request carries a null photo.
            phoneFormatter.resolve(Uri.parse(it), true)
        }
        val payload = SendContactRequest(
            contact.id.takeIf { it > 0 },
            contact.firstName,
            contact.lastName,
            contact.phoneNumbers.map { SendContactRequest.SendContactNumber(it) },
            photo
        )
        return apiService.saveCalls(listOf(payload))
            .onSuccess { ids -> saveContact(contact.copy(id = ids.first())) }
            .map { }
    }

    override suspend fun syncContactGroups() {
        val contacts = localStore.execute()
        // Device rows that share an id become one contact; the first row supplies name and photo.
        val groupedContacts = contacts.groupBy { it.id }
        val fullContacts = groupedContacts.mapNotNull { (id, values) ->
            // Only numbers longer than 7 characters are kept
            val phoneNumbers = values.mapNotNull { contact -> contact.phoneNumber?.takeIf { it.length > 7 } }
            if (phoneNumbers.isEmpty()) {
                null
            } else {
                val firstContact = values.first()
                FullContactInfo(
                    id = id,
                    firstName = firstContact.name,
                    lastName = null,
                    phoneNumbers = phoneNumbers,
                    photoPath = firstContact.photoPath,
                    isRemoteContact = false,
                    isSystem = false
                )
            }
        }
        // Runs before the save, even when no contacts survived.
        remoteSource.saveSyncGroups()
        remoteSource.saveContacts(fullContacts)
    }

    override fun observeAll(): Flow<List<FullContactInfo>> = getCachedContacts()

    override suspend fun getAll(): List<FullContactInfo>? = contactsFlow.first()

    override suspend fun upsert(contact: FullContactInfo) = saveContact(contact)

    override fun observeContact(id: String): Flow<FullContactInfo> =
        remoteSource.observeContactById(id).filterNotNull()

    /** The server's contacts, then the phone's own. */
    override suspend fun sync() {
        // The server result is ignored, so device contacts are still synced after a server
        // failure.
        syncAllContacts()
        syncContactGroups()
    }

    override suspend fun syncContacts(): Result<Unit> = syncAllContacts()

    override suspend fun deleteById(id: Long) {
        deleteContact(id)
    }

    /** Sends the stored contact with this id to the server. */
    override suspend fun saveContact(id: String) {
        // A non-numeric id or an unknown contact does nothing.
        id.toLongOrNull()?.let { getContactById(it) }?.let { uploadContact(it) }
    }

    /** Clears the contacts kept here (the user's local data is cleared). */
    override suspend fun deleteContact() = remoteSource.deleteAllContacts()

    /**
     * totalResults is ignored and the id is looked up as a phone number.
     */
    override suspend fun findContact(id: String, totalResults: Boolean): FullContactInfo? = findByNumber(id)

    override suspend fun getContact(id: Long): FullContactInfo? = getContactById(id)

    override suspend fun search(query: String): List<FullContactInfo> = searchContacts(query, false)

    override suspend fun getRecentContacts(): List<FullContactInfo> =
        contactsFlow.first().filter { it.canReceiveMessages && !it.isSystem }

    suspend fun normalizeContacts(contacts: List<FullContactInfo>): List<FullContactInfo> {
        val phoneToSearch = accountProvider.getRemoteConfig().systemPhoneNumber
        preferences.getCode()
        val replaceWith = preferences.getValue()
        // Contacts holding the system number get the configured photo
        return contacts.map {
            // Exact string match: "+1555" does not match "1555".
            if (!it.phoneNumbers.contains(phoneToSearch)) {
                it
            } else {
                it.copy(photoPath = replaceWith)
            }
        }
    }
}
