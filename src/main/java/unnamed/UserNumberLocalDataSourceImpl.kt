/*
 * Adapts the contact DAO to the NumberRepository interface. It converts entities to models on
 * reads and models to entities on writes. The five observable flows are built once, at
 * construction, by mapping the DAO's flows. Each observe method returns that same stored flow.
 * Suspend methods pass straight through to the matching DAO call.
 */
package unnamed

import com.belrelix.second.phone.core.database.SPhoneDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UserNumberLocalDataSourceImpl(
    database: SPhoneDatabase
) : NumberRepository {

    private val dao = database.getContactDao()

    /**
     * A null row from the DAO stays null instead of going through toModel.
     */
    private val numberFlow: Flow<UserPhoneNumber?> = dao.getNumberFlow().map { it?.toModel() }
    /**
     * A null list from the DAO becomes an empty list, so collectors of this flow always receive a
     * list.
     */
    private val numbersListFlow: Flow<List<UserPhoneNumber>> =
        dao.getNumbersFlow().map { list -> list?.map(NumberEntity::toModel) ?: listOf() }
    private val mappedNumbersListFlow: Flow<List<UserPhoneNumber>> =
        dao.getMappedNumbersFlow().map { list -> list.map(NumberEntity::toModel) }
    private val tagsListFlow: Flow<List<SubscriptionModel>> =
        dao.getTagsFlow().map { list -> list.map(UserNumberWithData::toSubscriptionsModel) }
    private val mappedTagsListFlow: Flow<List<SubscriptionModel>> =
        dao.getMappedTagsFlow().map { list -> list.map(UserNumberWithData::toSubscriptionsModel) }

    override suspend fun fetchItems(): List<UserPhoneNumber> {
        return dao.getUserNumbers().map(NumberEntity::toModel)
    }

    override fun observeItemsD(): Flow<List<SubscriptionModel>> {
        return mappedTagsListFlow
    }

    override fun observeItemsB(): Flow<List<UserPhoneNumber>> {
        return numbersListFlow
    }

    override fun observeItemsC(): Flow<List<UserPhoneNumber>> {
        return mappedNumbersListFlow
    }

    override fun observeSelected(): Flow<UserPhoneNumber?> {
        return numberFlow
    }

    override fun observeItemsA(): Flow<List<SubscriptionModel>> {
        return tagsListFlow
    }

    override suspend fun updateNumber() {
        return dao.updateNumber()
    }

    /**
     * Only reads: looks up the number matching label through getNumberByPhoneNumber and converts
     * it, returning null when nothing matches.
     */
    override suspend fun updateLabel(label: String): UserPhoneNumber? {
        return dao.getNumberByPhoneNumber(label)?.toModel()
    }

    override suspend fun deleteItems(list: List<UserPhoneNumber>) {
        dao.deleteNumbers(list.map(UserPhoneNumber::toEntity))
    }

    override suspend fun saveNumbers(list: List<UserPhoneNumber>) {
        dao.saveNumbers(list.map(UserPhoneNumber::toEntity))
    }

    override suspend fun getNumberById(id: Long): UserPhoneNumber? {
        return dao.getNumberById(id)?.toModel()
    }

    /**
     * Returns the DAO's primary number as a model, or null when the DAO gives none.
     */
    override suspend fun refresh(): UserPhoneNumber? {
        return dao.getPrimaryNumber()?.toModel()
    }

    /**
     * The ArrayList is mapped into a new list of entities before being handed to the DAO.
     */
    override suspend fun insertItems(list: ArrayList<UserPhoneNumber>) {
        dao.insertNumbers(list.map(UserPhoneNumber::toEntity))
    }
}
