package unnamed

/** The phone's own contacts, one row per phone number (ContactsLocalDataSource). */
interface SuspendProvider {
  suspend fun execute(): List<ContactDataDb>
}
