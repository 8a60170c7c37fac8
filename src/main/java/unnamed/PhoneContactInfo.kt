/*
 * A phone contact by id; its name, number and photo path may each be null.
 */
package unnamed

data class PhoneContactInfo(
    val id: Long,
    val name: String?,
    val phoneNumber: String?,
    val photoPath: String?,
)
