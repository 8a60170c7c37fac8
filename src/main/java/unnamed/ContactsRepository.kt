package unnamed

/** The phone's address book, looked up by number. */
interface ContactsRepository {
    /** The saved contact that has this phone number, or null when there is none. */
    suspend fun getNumber(phoneNumber: String): PhoneContact?
}

/**
 * A saved contact as a chat header shows it: display name, nickname, photo address, and the
 * number as the contact stores it.
 */
data class PhoneContact(
    val name: String?,
    val nickname: String?,
    val avatar: String?,
    val extra: String?,
)
