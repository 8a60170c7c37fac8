/*
 * Gathers profile, number and tariff data behind one repository and forwards most number queries
 * straight to dataSource. The remote profile is exposed as a shared StateFlow started in its own
 * IO scope. syncUserProfile merges the fetched profile into the stored one, then writes numbers,
 * groups and label in that order before analytics and the event bus are notified. The
 * primary-number methods demote the old primary and promote the new one in a single saveNumbers
 * call. The same remote-config switch sets both the purchase variant in getAvailableTariffGroup
 * and the limit in NumbersCountFlow.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

class UserProfileRepository(
    private val remoteSource: SearchDataSource,
    private val localStore: AsyncDataSource,
    private val dataSource: NumberRepository,
    private val tariffSource: BillingDataSource,
    private val phoneNumberCache: AppAnalyticsTracker,
    private val analytics: AnalyticsTracker2,
    // Notified after the stored numbers or profile have changed
    private val eventBus: SuspendingAction,
    // Decides whether up to three numbers may be purchased
    private val userSettings: RemoteConfigRepository
) : Repository, NumberRepository {
    private val sourceScope = CoroutineScope(
        Dispatchers.IO + Job()
    )
    /**
     * The upstream stays active for 5 seconds after the last subscriber leaves, and the last value
     * never expires. Collectors see null until the first profile arrives.
     */
    private val numbersState: StateFlow<BusinessProfile?> = remoteSource.getSearchSource().stateIn(
        sourceScope,
        SharingStarted.WhileSubscribed(5000, Long.MAX_VALUE),
        null
    )

    /**
     * Passing this lets each emission re-read isSecondaryPhoneEnabled, so a config change applies
     * to the next list of numbers.
     */
    private val numbersCountFlow = NumbersCountFlow(dataSource.observeItemsB(), this)

    override val config: Flow<Boolean>
        get() = numbersCountFlow

    override fun observeItemsA(): Flow<List<SubscriptionModel>> = dataSource.observeItemsA()

    override fun observeState(): StateFlow<BusinessProfile?> = numbersState

    override fun observeTags(): Flow<List<DeviceInfo>> = tariffSource.getSource()

    override suspend fun fetchItems(): List<Session> = dataSource.fetchItems()
    override suspend fun getNumberById(id: Long): Session? = dataSource.getNumberById(id)

    override suspend fun refresh(): Session? = dataSource.refresh()
    /**
     * Only GROUP_B turns syncing on, and every other group turns it off.
     */
    override suspend fun setNumberGroup(group: PushAbTest) {
        localStore.setSyncing(group == PushAbTest.GROUP_B)
    }

    override suspend fun insertItems(items: ArrayList<Session>) = dataSource.insertItems(items)

    override suspend fun updateNumber() = dataSource.updateNumber()

    override fun observeItemsB(): Flow<List<Session>> = dataSource.observeItemsB()
    override fun observeItemsC(): Flow<List<Session>> = dataSource.observeItemsC()

    override suspend fun updateLabel(number: String): Session? = dataSource.updateLabel(number)

    override suspend fun saveNumbers(numbers: List<Session>) = dataSource.saveNumbers(numbers)

    override fun observeSelected(): Flow<Session?> = dataSource.observeSelected()

    override fun observeItemsD(): Flow<List<SubscriptionModel>> = dataSource.observeItemsD()

    override suspend fun deleteItems(numbers: List<Session>) = dataSource.deleteItems(numbers)

    // Syncs the stored profile with the fetched one and refreshes the local numbers and groups
    override suspend fun syncUserProfile(): Result<Unit> {
        // With no fetched profile, the call reports success and changes nothing.
        val contact = fetchRemoteProfile() ?: return Result.success(Unit)

        // The return inside getOrElse exits syncUserProfile, so a local read failure becomes this
        // method's failure result.
        val profile = localStore.fetchConfig().getOrElse { return Result.failure(it) }
        // A missing stored profile is also treated as nothing to update.
        if (profile == null || profile == contact) {
            // value hasn't changed, no-update
            return Result.success(Unit)
        }
        // do partial update for granular fields
        val updated = profile.copy(
            id = contact.id,
            name = contact.name
        )

        // Only id and name come from the fetched profile, and every other field keeps its stored
        // value.
        remoteSource.saveContact(updated)

        // The numbers, groups and label used below are read from the stored profile.
        val remoteNumbers = profile.numbers

        // Only the current emission of the stream is taken. If the stream completes empty, the map
        // is empty.
        val localNumbersById =
            dataSource.observeItemsB().firstOrNull()?.associateBy { it.id } ?: emptyMap()

        // keep the primary flag of the numbers already stored
        val merged = remoteNumbers.mapTo(ArrayList(remoteNumbers.size)) { remote ->
            val local = localNumbersById[remote.id] ?: remote
            // For example, if stored number 5 is primary, profile number 5 stays primary. A number
            // not stored locally falls back to itself and keeps its own flag.
            remote.withPrimary(local.isPrimary)
        }

        // save the numbers locally
        insertItems(merged)
        tariffSource.syncItems(profile.groups)
        phoneNumberCache.update(profile.label)

        analytics.setUserProfile(profile)
        // emit event to notify listeners about the change
        eventBus.execute()

        return Result.success(Unit)
    }

    override suspend fun findNumberByPhone(phoneNumber: String): Session? =
        dataSource.updateLabel(phoneNumber)

    // mark a number as primary for the account
    override suspend fun setPrimaryNumberById(id: Long) {
        // The session from refresh() is treated as the current primary. If it already has this id,
        // nothing is saved and no event is sent.
        val current = refresh()
        if (current?.id == id) return

        // An unknown id leaves every flag unchanged.
        val target = dataSource.getNumberById(id) ?: return

        val current2 = current?.withPrimary(false)
        val next = target.withPrimary(true)

        // The old primary comes first, then the new one. With no current primary, only the new one
        // is saved.
        val list = current2?.let { c ->
            next.let { n ->
                return@let listOf(c, n)
            }
        } ?: listOf(next)

        dataSource.saveNumbers(list)
        // emit event in App bus about change in such state
        eventBus.execute()
    }

    /**
     * Same demote-and-promote flow as setPrimaryNumberById, but keyed by phone number and without
     * an event bus notification.
     */
    override suspend fun setPrimaryNumberByPhone(nValue: String) {
        val currentPrimary = dataSource.refresh()
        if (currentPrimary?.number == nValue) return

        // The target is looked up through updateLabel, and an unmatched number stops here.
        val next = dataSource.updateLabel(nValue) ?: return
        val current2 = currentPrimary?.withPrimary(false)
        val nextPrimary = next.withPrimary(true)

        val list = current2?.let { c -> nextPrimary.let { n -> listOf(c, n) } } ?: listOf(nextPrimary)
        dataSource.saveNumbers(list)
    }

    // Removes the primary flag from the current primary number
    override suspend fun resetPrimaryNumber() {
        // Without a current primary there is nothing to reset and no event.
        val current = dataSource.refresh() ?: return
        dataSource.saveNumbers(listOf(current.withPrimary(false)))
        eventBus.execute()
    }

    // Loads the user's subscription groups
    override suspend fun fetchTariffGroups(): List<DeviceInfo> = tariffSource.loadSnapshot()

    // Refresh user's subscriptions state
    override suspend fun refreshSubscriptions() {
        // Numbers are updated before the tariff product is fetched.
        dataSource.updateNumber()
        tariffSource.fetchProduct()
    }

    override suspend fun fetchRemoteProfile(): BusinessProfile? = remoteSource.searchContacts()

    override suspend fun updateSecondaryFlag(enabled: Boolean) {
        localStore.setEnabled(enabled)
    }

    /**
     * True means up to three numbers may be bought, false means two.
     */
    private fun isSecondaryPhoneEnabled(): Boolean = userSettings.getNumbersConfig().allowsThirdNumber()

    override suspend fun getAvailableTariffGroup(): PurchaseVariant {
        val availableGroups = fetchTariffGroups()
        // Timber.tag applies only to the next log call, so it is set again before each Timber.d.
        Timber.tag("SUBSCRIPTION_TARIFF_GROUP")
        Timber.d("Active user subscriptions groups: ${availableGroups.map { s -> s.id }}")

        // Only LOCKED or ACTIVE sessions count as bought. Other statuses leave their tariff group
        // out.
        val activeNumbers = dataSource.fetchItems().filter { session ->
            session.status == ExpiryState.LOCKED || session.status == ExpiryState.ACTIVE
        }
        val groupsFromPricing = activeNumbers.map { session -> session.tariffGroup }
        Timber.tag("SUBSCRIPTION_TARIFF_GROUP")
        Timber.d("Bought numbers groups: $groupsFromPricing")

        // Groups 1, 2 and 3 are checked as the first, second and third bought number.
        val boughtFirstNumber = groupsFromPricing.indexOf(1) >= 0
        val boughtSecondNumber = groupsFromPricing.indexOf(2) >= 0
        val boughtThirdNumber = groupsFromPricing.indexOf(3) >= 0

        var availableVariant = PurchaseVariant.FIRST
        // The when branches are checked in order. For example, bought groups [1, 3] give SECOND,
        // [1] gives SECOND, and [2] alone reaches else and stays FIRST.
        if (isSecondaryPhoneEnabled()) {
            availableVariant = when {
                // With nothing bought, the variant comes from the id of the last available group.
                // If no groups are available either, the result stays FIRST.
                groupsFromPricing.isEmpty() && availableGroups.isNotEmpty() -> {
                    PurchaseVariant.fromGroup(availableGroups.last().id)
                }
                boughtFirstNumber && boughtSecondNumber && boughtThirdNumber -> PurchaseVariant.NONE
                // check if user purchased 1st and 2nd numbers, return 3rd number allowance
                boughtFirstNumber && boughtSecondNumber -> PurchaseVariant.THIRD

                // check if user purchased 1st and 3rd numbers, return 2nd number allowance
                boughtFirstNumber && boughtThirdNumber -> PurchaseVariant.SECOND

                // second number depends to be allowed only when the first number is bought
                boughtFirstNumber && (!boughtSecondNumber || !boughtThirdNumber) -> PurchaseVariant.SECOND
                else -> { availableVariant }
            }
        } else {
            // Two-number mode: [1, 2] gives NONE, [1] gives SECOND, and [2] alone stays FIRST.
            availableVariant = when {
                groupsFromPricing.isEmpty() && availableGroups.isNotEmpty() -> {
                    // case when user didn't purchase any number yet
                    PurchaseVariant.fromGroup(availableGroups.last().id)
                }
                // all number are owned
                boughtFirstNumber && boughtSecondNumber -> {
                    PurchaseVariant.NONE
                }
                // at least one number is owned
                boughtFirstNumber -> {
                    PurchaseVariant.SECOND
                }
                else -> availableVariant
            }
        }
        Timber.tag("SUBSCRIPTION_TARIFF_GROUP")
        Timber.d("Available tariff group for purchasing: ${availableVariant.value}")
        return availableVariant
    }

    /**
     * A cold flow, where each collect wraps the source in a fresh NumbersCountCollector, so
     * collectors share no state.
     */
    class NumbersCountFlow(
        private val source: Flow<List<Session>>,
        private val repository: UserProfileRepository
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            val counter = NumbersCountCollector(collector, repository)
            source.collect(counter)
        }
        private class NumbersCountCollector(
            private val collector: FlowCollector<Boolean>,
            private val repository: UserProfileRepository
        ) : FlowCollector<List<Session>> {
            override suspend fun emit(value: List<Session>) {
                // For example, two usable paid numbers with a limit of 2 emit false, and with a
                // limit of 3 emit true.
                val notPrimaryCount = value.count { it.isUsable && !it.isFreeTariff }
                val limit = if (repository.isSecondaryPhoneEnabled()) {
                    3
                } else {
                    2
                }
                collector.emit(notPrimaryCount < limit)
            }
        }
    }
}
