package unnamed

import kotlinx.coroutines.flow.Flow

interface NumberRepository {
    suspend fun refresh()
    fun observeSubscriptions(): Flow<List<SubscriptionModel>>
    fun observeNumbers(): Flow<List<UserPhoneNumber>>
    fun observeAllNumbers(): Flow<List<UserPhoneNumber>>
    fun observeAllSubscriptions(): Flow<List<SubscriptionModel>>
    /**
     * Emits null while no number is selected.
     */
    fun observeSelected(): Flow<UserPhoneNumber?>
    suspend fun insertItems(items: ArrayList<SubscriptionModel>)
    suspend fun updateNumber()
    suspend fun updateLabel(label: String)
    suspend fun deleteItems(items: List<Long>)
    suspend fun saveNumbers(numbers: List<String>)
    /**
     * Returns null when no number has this id.
     */
    suspend fun getNumberById(id: Long): UserPhoneNumber?
    suspend fun fetchItems(): List<UserPhoneNumber>
}
