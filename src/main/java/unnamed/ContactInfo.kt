/*
 * Contact accessors: id, name and number may be null, but type never is.
 */
package unnamed

interface ContactInfo {

    fun getId(): String?

    fun getDisplayName(): String?

    fun getPhoneNumber(): String?

    fun getType(): ProviderType
}
