/*
 * A data class holding one phone number string, compared by value.
 */
package unnamed

data class RemoteConfig(
    val systemPhoneNumber: String,
)
