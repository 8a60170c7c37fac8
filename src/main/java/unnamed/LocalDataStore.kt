/*
 * Billing data source backed by the database's message DAO. syncItems turns each DeviceInfo into a
 * UserPurchaseDb row and passes the whole list to the DAO in a single call. Each row keeps the
 * tariff fields, the trial flag, the purchase state, and the time values of the purchase and
 * expiration dates. loadSnapshot maps the stored rows back, getSource wraps the DAO's stream in
 * ListMappingFlow, and fetchProduct only delegates to the DAO.
 */
package unnamed

import com.belrelix.second.phone.core.database.SPhoneDatabase

class LocalDataStore(database: SPhoneDatabase) : BillingDataSource {
    private val dao = database.getMessageDao()

    override suspend fun syncItems(listItems: List<DeviceInfo>) {
        dao.process(
            listItems.mapTo(ArrayList()) { item ->
                UserPurchaseDb(
                    tariffId = item.tariffId,
                    tariffGroup = item.tariffGroup,
                    tariffCode = item.tariffCode,
                    purchaseDateMillis = item.purchaseDate.time,
                    expirationDateMillis = item.expirationDate.time,
                    purchaseState = item.purchaseState,
                    isTrial = item.isTrial
                )
            }
        )
    }

    override suspend fun fetchProduct() {
        dao.fetch()
    }

    override suspend fun loadSnapshot(): List<DeviceInfo> {
        // Each row read from the DAO is mapped through toDomainNumber.
        return dao.apply().map { it.toDomainNumber() }
    }

    override fun getSource(): ListMappingFlow {
        return ListMappingFlow(dao.getSource())
    }
}
