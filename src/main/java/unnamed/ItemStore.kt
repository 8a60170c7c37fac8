/*
 * Suspending storage contract: save and load one label, and fetch country-info items.
 */
package unnamed

interface ItemStore {
    suspend fun saveLabel(label: String)
    suspend fun loadLabel(): String?
    suspend fun fetchItems(): Result<List<PhoneNumberCountryInfo>>
}
