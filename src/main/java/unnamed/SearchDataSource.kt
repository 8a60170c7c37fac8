package unnamed

/**
 * Contact and country lookups. Every result is an untyped Any?, so callers must cast it.
 */
interface SearchDataSource {
    val searchSource: ActiveUserFlow
    suspend fun searchContacts(): Any?
    suspend fun saveContact(contact: BusinessProfile): Any?
    suspend fun loadContacts(businessProfile: BusinessProfile): Any?
    suspend fun fetchCountries(): Any?
}
