package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The contact saved under a phone number, followed as the contacts change (the call screens and
 * the notifications look callers up with it). Numbers match in their international form.
 */
class ContactByNumberLookup(
    private val contacts: ContactRepository,
    private val numbers: PhoneNumberFormatter,
) : NameLookup {
    override fun invoke(name: String): Flow<FullContactInfo?> {
        val wanted = numbers.normalize(name, true)
        return contacts.observeAll().map { list ->
            list.firstOrNull { contact -> contact.phoneNumbers.any { numbers.normalize(it, true) == wanted } }
        }
    }
}
