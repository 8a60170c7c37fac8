/*
 * Holds one contact and derives a display name from its name parts.
 */
package unnamed

data class FullContactInfo(
    val id: Long,
    val firstName: String?,
    val lastName: String?,
    val phoneNumbers: List<String>,
    val photoPath: String?,
    val isRemoteContact: Boolean,
    val canReceiveMessages: Boolean = true,
    val isSystem: Boolean = false,
) {

    /**
     * Joins both names with a space, else uses whichever one is present, else returns an empty
     * string; for example, first "Ann" and last null gives "Ann".
     */
    fun getDisplayName(): String {
        return when {
            firstName != null && lastName != null -> "$firstName $lastName"
            firstName != null -> firstName
            lastName != null -> lastName
            else -> ""
        }
    }

    /** The display name, or null when the contact has neither name. */
    fun displayName(): String? = getDisplayName().ifEmpty { null }
}
