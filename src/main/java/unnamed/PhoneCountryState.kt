/*
 * Immutable data holder pairing an isoCountry string, code and name with a list of areas.
 */
package unnamed

data class PhoneCountryState(
    val isoCountry: String,
    val code: String,
    val name: String,
    val areas: List<String>
)
