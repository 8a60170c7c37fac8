package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.StateFlow

/**
 * The signed-in user's profile and numbers (UserProfileRepository): the stored numbers of
 * NumberRepository, the profile, the bought tariffs and the primary number.
 */
interface Repository : NumberRepository {
    /** Whether the user has any number. */
    val config: Flow<Boolean>

    /**
     * A StateFlow always holds a value, so collectors get the current state at once; null until
     * the profile is first read.
     */
    fun observeState(): StateFlow<BusinessProfile?>

    /** The tariffs the user has bought. */
    fun observeTags(): Flow<List<DeviceInfo>>

    suspend fun setNumberGroup(group: PushAbTest)

    /**
     * Reads the profile from the server and stores what changed; the outcome comes back as a
     * Result for the caller to inspect.
     */
    suspend fun syncUserProfile(): Result<Unit>

    suspend fun findNumberByPhone(phoneNumber: String): Session?

    suspend fun setPrimaryNumberById(id: Long)

    suspend fun setPrimaryNumberByPhone(nValue: String)

    suspend fun resetPrimaryNumber()

    suspend fun fetchTariffGroups(): List<DeviceInfo>

    suspend fun refreshSubscriptions()

    suspend fun fetchRemoteProfile(): BusinessProfile?

    suspend fun updateSecondaryFlag(enabled: Boolean)

    suspend fun getAvailableTariffGroup(): PurchaseVariant

    // The names some callers use for the same calls.
    suspend fun sync(): Result<Unit> = syncUserProfile()

    suspend fun fetchProfile(): BusinessProfile? = fetchRemoteProfile()

    suspend fun fetchDevices(): List<DeviceInfo> = fetchTariffGroups()

    fun observeNumber(): Flow<Session?> = observeSelected()

    suspend fun getNumberInfo(phoneNumber: String): Session? = findNumberByPhone(phoneNumber)

    suspend fun selectNumber(id: Long) = setPrimaryNumberById(id)

    suspend fun updateSelectedTab(id: Long) = setPrimaryNumberById(id)

    suspend fun clearSelection() = resetPrimaryNumber()

    suspend fun updateUserProfile(): Result<Unit> = syncUserProfile()

    /** The user's number with this phone number, with its subscription state (the chat screen's own number). */
    suspend fun getProfile(number: String): SubscriptionModel? = observeItemsA().first().firstOrNull { it.number == number }
}
