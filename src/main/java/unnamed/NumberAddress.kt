/*
 * A contact's postal address and phone number, all held as plain strings.
 */
package unnamed

data class NumberAddress(
    val firstName: String,
    val lastName: String,
    val street: String,
    val city: String,
    val region: String,
    val postalCode: String,
    val countryIso: String,
    val phoneNumber: String,
)
