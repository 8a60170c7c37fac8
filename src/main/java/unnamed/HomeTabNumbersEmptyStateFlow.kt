/*
 * Maps each upstream list of user phone numbers to a HomeTabNumbersEmptyState holding a banner
 * choice and the pro-icon flag. Collecting wraps the downstream collector in MappingCollector, so
 * lists are mapped one at a time in arrival order, and each list reads the view model's tab count
 * and subscription manager again.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HomeTabNumbersEmptyStateFlow(
    val upstream: Flow<List<UserPhoneNumber>>,
    val mapper: HomeTabViewModel
) : Flow<HomeTabNumbersEmptyState> {

    override suspend fun collect(collector: FlowCollector<HomeTabNumbersEmptyState>) {
        upstream.collect(MappingCollector(collector, mapper))
    }

    class MappingCollector<T>(
        val downstream: FlowCollector<HomeTabNumbersEmptyState>,
        val mapper: HomeTabViewModel
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The cast holds because collect only hands this collector to the
            // List<UserPhoneNumber> upstream.
            val numbers = (value as List<UserPhoneNumber>)
            val tabCount = mapper.tabCount
            val subscriptionManager = mapper.subscriptionManager
            val bannerState: BannerState?
            if (subscriptionManager.freeNumberAbTest.isGroupBOrC) {
                val proNumber = numbers.firstOrNull { it.isUsable && !it.isFreeTariff }
                if (proNumber == null) {
                    bannerState = BannerState.FreeNumberBanner.DEFAULT
                } else {
                    val locked = numbers.count { it.status == ExpiryState.LOCKED }
                    bannerState = when {
                        // Locked count is compared with tabCount, not the list size, so an empty
                        // list with tabCount 0 takes this branch while 2 locked numbers with
                        // tabCount 3 fall through.
                        locked == tabCount -> BannerState.OnlyLockedNumbersBanner.DEFAULT
                        numbers.none { it.status == ExpiryState.ACTIVE } -> BannerState.NoNumbersBanner.DEFAULT
                        else -> null
                    }
                }
            } else {
                val locked = numbers.count { it.status == ExpiryState.LOCKED }
                bannerState = when {
                    locked == tabCount -> BannerState.OnlyLockedNumbersBanner.DEFAULT
                    numbers.none { it.status == ExpiryState.ACTIVE } -> BannerState.NoNumbersBanner.DEFAULT
                    else -> null
                }
            }
            downstream.emit(HomeTabNumbersEmptyState(bannerState, subscriptionManager.isIconProAbTest))
        }
    }
}
