package unnamed

import com.belrelix.second.phone.core.database.SPhoneDatabase

class LocalDataStore(database: SPhoneDatabase) : BillingDataSource {
    private val dao = database.getMessageDao()

    /**
     * Every purchase becomes one row, with both times stored as millisecond values, and the whole
     * list goes to the DAO in one call.
     */
    override suspend fun syncItems(listItems: List<DeviceInfo>) {
        dao.process(
            listItems.map { item ->
                UserPurchaseDb(
                    sku = item.sku,
                    purchaseToken = item.purchaseToken,
                    type = item.type,
                    purchaseTimeMillis = item.purchaseTime.time,
                    updateTimeMillis = item.updateTime.time,
                    state = item.state,
                    isAutoRenewing = item.isAutoRenewing
                )
            }
        )
    }

    override suspend fun fetchProduct() {
        dao.fetch()
    }

    override suspend fun loadSnapshot(): List<Any> {
        // Each row read from the DAO is mapped through asDomainNumber.
        return dao.apply().map { it.asDomainNumber() }
    }

    override fun getSource(): ListMappingFlow {
        return ListMappingFlow(dao.getSource())
    }
}
