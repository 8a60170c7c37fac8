/*
 * Adapts a flow of nullable current-user records into a flow of nullable business profiles.
 * Collecting it collects the upstream through a private collector, which converts each record with
 * the repository's formatter and re-emits the result in the same order.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Преобразует Flow пользователей в Flow профилей бизнеса
 */
class ActiveUserFlow(
    private val upstream: Flow<CurrentUserDb?>,
    private val mapper: LocalCallRepository,
) : Flow<BusinessProfile?> {

    override suspend fun collect(collector: FlowCollector<BusinessProfile?>) {
        upstream.collect(ActiveUserCollector(collector, mapper))
    }

    private class ActiveUserCollector(
        private val downstream: FlowCollector<BusinessProfile?>,
        private val mapper: LocalCallRepository,
    ) : FlowCollector<CurrentUserDb?> {

        override suspend fun emit(value: CurrentUserDb?) {
            // A null user becomes a null profile rather than being dropped, so every upstream
            // emission yields exactly one downstream emission.
            val businessProfile = value?.toBusinessProfile(mapper.formatter)
            downstream.emit(businessProfile)
        }
    }
}
