package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json

/**
 * The signed-in user's profile as the device stores it (LocalCallRepository over the profile row).
 */
interface SearchDataSource {
    /** The stored profile as it changes; null while none is stored. */
    fun getSearchSource(): Flow<BusinessProfile?>

    /** The stored profile, or null. */
    suspend fun searchContacts(): BusinessProfile?

    /** Writes the profile over the stored one with the same id. */
    suspend fun saveContact(contact: BusinessProfile)

    /** Stores the profile, replacing one with the same id. */
    suspend fun loadContacts(businessProfile: BusinessProfile)

    /** Deletes the stored profile. */
    suspend fun fetchCountries()
}

// The profile-row mappers of ModelMappers, as the profile store calls them.
fun CurrentUserDb.toBusinessProfile(json: Json): BusinessProfile = toBusinessProfile(this, json)

fun BusinessProfile.toBusinessProfileRecord(json: Json): CurrentUserDb = toBusinessProfileRecord(this, json)
