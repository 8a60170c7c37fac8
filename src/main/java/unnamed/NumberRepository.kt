package unnamed

import kotlinx.coroutines.flow.Flow

/** The user's numbers as the device stores them (UserNumberLocalDataSourceImpl). */
interface NumberRepository {
    /** The primary number, or null when there is none. */
    suspend fun refresh(): UserPhoneNumber?
    /** The numbers with their unread counts, highest id first (observeItemsD: in table order). */
    fun observeItemsA(): Flow<List<SubscriptionModel>>
    /** The numbers, highest id first (observeItemsC: in table order). */
    fun observeItemsB(): Flow<List<UserPhoneNumber>>
    fun observeItemsC(): Flow<List<UserPhoneNumber>>
    fun observeItemsD(): Flow<List<SubscriptionModel>>
    /**
     * Emits null while no number is selected.
     */
    fun observeSelected(): Flow<UserPhoneNumber?>
    /** Replaces the stored numbers with the account's list. */
    suspend fun insertItems(list: ArrayList<UserPhoneNumber>)
    /** Makes the observers of the numbers read them again. */
    suspend fun updateNumber()
    /** The stored number with this phone number, or null. */
    suspend fun updateLabel(label: String): UserPhoneNumber?
    suspend fun deleteItems(list: List<UserPhoneNumber>)
    /** Writes the given numbers over the stored ones with the same ids. */
    suspend fun saveNumbers(list: List<UserPhoneNumber>)
    /**
     * Returns null when no number has this id.
     */
    suspend fun getNumberById(id: Long): UserPhoneNumber?
    suspend fun fetchItems(): List<UserPhoneNumber>
}
