/*
 * Wraps one repository call to searchContactsByNameOrNumber, always with the fixed arguments null
 * and false.
 */
package unnamed

class ContactSearchByNameOrNumberCoroutine(
    private val repo: ContactsRepositoryImpl,
) {
    suspend operator fun invoke() = repo.searchContactsByNameOrNumber(
        null,
        false
    )
}
