/*
 * Serves search data from the database's user DAO, using the given Json formatter to turn business
 * profiles into stored records on writes and back into profiles on reads.
 */
package unnamed

import com.belrelix.second.phone.core.database.SPhoneDatabase
import kotlinx.serialization.json.Json

class LocalCallRepository(
    db: SPhoneDatabase,
    val formatter: Json,
) : SearchDataSource {

    private val dao = db.getUserDao()

    /**
     * Wraps the DAO's UI state together with this repository.
     */
    override fun getSearchSource(): ActiveUserFlow = ActiveUserFlow(dao.getUiState(), this)

    override suspend fun loadContacts(data: BusinessProfile) {
        dao.updateItem(data.toBusinessProfileRecord(formatter))
    }

    override suspend fun searchContacts(): BusinessProfile? {
        // Returns null when the DAO yields no record.
        return dao.loadNext()?.toBusinessProfile(formatter)
    }

    override suspend fun fetchCountries() {
        dao.fetchItems()
    }

    override suspend fun saveContact(data: BusinessProfile) {
        dao.applyFilter(data.toBusinessProfileRecord(formatter))
    }
}
