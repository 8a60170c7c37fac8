package unnamed

import kotlinx.coroutines.flow.Flow

/** The user's bought tariffs as the device stores them (LocalDataStore over the purchases table). */
interface BillingDataSource {
    /** Replaces the stored tariffs with the given ones. */
    suspend fun syncItems(listItems: List<DeviceInfo>)

    /** Removes the stored tariffs. */
    suspend fun fetchProduct()

    suspend fun loadSnapshot(): List<DeviceInfo>

    fun getSource(): Flow<List<DeviceInfo>>
}
