/*
 * Immutable contact record holding names, phone numbers, an optional photo path and three boolean
 * status flags.
 */
package unnamed

data class AppContactDb(
    val id: Long,

    val firstName: String?,

    val lastName: String?,

    val phoneNumbers: List<String>,

    val photoPath: String?,

    val isRemoteContact: Boolean,

    val canReceiveMessages: Boolean,

    val isSystem: Boolean,
)
