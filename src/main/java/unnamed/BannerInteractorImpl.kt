/*
 * Picks the one promo banner to show from five live inputs: the session list, a special flag, a
 * start count, per-banner debug switches and per-banner closed flags. Two private flows fold seven
 * boolean sources each into the debug and closed configs. Kotlin's combine then re-runs the choice
 * whenever any input changes, once all five inputs have emitted. Every chosen banner except None
 * goes through updateBanner, which keeps the last reported banner in currentBanner and passes only
 * changes to the event tracker.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class BannerInteractorImpl(
    private val bannerSource: Repository,
    private val settings: ContactsTabHost,
    private val featureFlags: FeatureFlagSource,
    private val subscriptionState: Controller,
    private val bannerConditions: AppState,
    private val experiments: RemoteConfigRepository,
    private val bannerSink: EventTracker
) : BannerInteractor {

    /**
     * Holds the last banner passed to the tracker and starts at None. Choosing None never updates
     * it, so a sequence of Trial, then None, then Trial reports Trial only once.
     */
    private var currentBanner: BannerType = BannerType.None

    /**
     * The first matching check below wins. The order is trial, locked, special, third number, then
     * AI notes, widgets or referral. Most checks can also be forced on by their debug flag.
     */
    override val bannerToShow: Flow<BannerType> = CombinedFlow(
        bannerSource.observeItemsB(),
        settings.router,
        DebugConfigFlow(
            arrayOf(
                bannerConditions.observeShowSpecialOffer(),
                bannerConditions.observeShowTrial(),
                bannerConditions.observeShowLocked(),
                bannerConditions.observeShowReferral(),
                bannerConditions.observeShowWidgets(),
                bannerConditions.observeShowAiNotesPromo(),
                bannerConditions.observeShowThirdNumber()
            )
        ),
        subscriptionState.getRouter(),
        BannerConfigFlow(
            arrayOf(
                featureFlags.hasClosedSpecial(),
                featureFlags.hasClosedTrial(),
                featureFlags.hasClosedLocked(),
                featureFlags.hasClosedReferral(),
                featureFlags.hasClosedWidgets(),
                featureFlags.hasClosedAiNotes(),
                featureFlags.hasClosedThirdNumber()
            )
        )
    ) { activeSessions, hasSpecial, debug, startCount, banner ->

        val shouldShowTrial = (((experiments.abGroup() != FreeNumberAbTest.GROUP_B && experiments.abGroup() != FreeNumberAbTest.GROUP_C) &&
                activeSessions.isEmpty() && startCount == 2 &&
                !hasSpecial && !banner.hasClosedTrial)) ||
            debug.shouldShowTrial
        // Trial needs an A/B group other than B or C, no sessions at all, a start count of exactly
        // 2, the special flag off and trial not closed. The debug switch alone also passes.
        if (shouldShowTrial) {
            updateBanner(BannerType.Trial)
            return@CombinedFlow BannerType.Trial
        }

        // Passes when any session is LOCKED and the locked banner is not closed, or when debug
        // forces it.
        val shouldShowLocked = (activeSessions.any { it.status == ExpiryState.LOCKED } &&
            !banner.hasClosedLocked) || debug.shouldShowLocked
        if (shouldShowLocked) {
            // A paid session that is still ACTIVE alongside the locked one turns the banner into
            // the offer variant.
            val hasActive = activeSessions.any { it.status == ExpiryState.ACTIVE && !it.isFreeTariff }
            // Among locked paid sessions, the one with the earliest expirationDate supplies the
            // tariff group. For example, locked sessions expiring at 5 and 10, plus one active
            // paid session, give LockedNumberOffer with the group of the one at 5.
            val soonestExpired = activeSessions.filter {
                it.status == ExpiryState.LOCKED && !it.isFreeTariff
            }.minByOrNull { it.expirationDate }

            // If no locked paid session exists (only free-tariff ones are locked, or debug forced
            // it), no locked banner is made and the checks go on to special.
            if (soonestExpired != null) {
                val banner = if (hasActive) {
                    BannerType.LockedNumberOffer(soonestExpired.tariffGroup)
                } else {
                    BannerType.LockedNumber(soonestExpired.tariffGroup)
                }
                updateBanner(banner)
                return@CombinedFlow banner
            }
        }

        // Needs at least one session with none LOCKED or ACTIVE, the special flag off and the
        // banner not closed. An empty list passes only through debug.
        if ((activeSessions.isNotEmpty() && activeSessions.none { it.status == ExpiryState.LOCKED || it.status == ExpiryState.ACTIVE } &&
                !hasSpecial && !banner.hasClosedSpecial) || debug.shouldShowSpecial
        ) {
            updateBanner(BannerType.SpecialOffer)
            return@CombinedFlow BannerType.SpecialOffer
        }

        // Counts sessions flagged isUsable, whatever their status.
        val hasActiveSessionsCount = activeSessions.filter { it.isUsable }.size
        // Shows for exactly one or two usable sessions when the free number config is on, so three
        // usable sessions skip it.
        val shouldShowThirdNumber = (!banner.hasClosedThirdNumber &&
            (hasActiveSessionsCount == 1 || hasActiveSessionsCount == 2) &&
            UnsupportedTypeFactory.isOn(experiments.getFreeNumberConfig())) ||
            debug.shouldShowThirdNumber

        if (shouldShowThirdNumber) {
            val banner = BannerType.ThirdNumber
            updateBanner(banner)
            return@CombinedFlow banner
        }

        // A closed AI notes promo only counts while its debug switch is off; otherwise the result
        // is AiNotes.
        val hasClosedAiNotes = (banner.hasClosedAiNotesPromo && !debug.shouldShowAiNotes)
        if (hasClosedAiNotes) {
            // Needs exactly one session of any status, not just a usable one.
            val shouldShowWidgets = (!banner.hasClosedWidgets &&
                activeSessions.size == 1) || debug.shouldShowWidgets

            val banner = if (shouldShowWidgets) {
                BannerType.Widgets
            } else {
                // Referral is the last fallback and is skipped only when closed and not forced by
                // debug.
                val hasClosedReferral = (banner.hasClosedReferral &&
                    !debug.shouldShowReferral)

                if (hasClosedReferral) {
                    // Nothing left to show; this result is not reported to the sink
                    return@CombinedFlow BannerType.None
                } else {
                    BannerType.Referral
                }
            }
            updateBanner(banner)
            return@CombinedFlow banner
        } else {
            val banner = BannerType.AiNotes
            updateBanner(banner)
            return@CombinedFlow banner
        }
    }

    /**
     * These three flags come straight from featureFlags unchanged.
     */
    override val debugFlag: Flow<Boolean> = featureFlags.debugFlag()

    override val specialBannerFlag: Flow<Boolean> = featureFlags.specialBannerFlag()

    override val lockedBannerFlag: Flow<Boolean> = featureFlags.lockedBannerFlag()

    /**
     * Returns the closed flag of the AI notes promo.
     */
    override fun observeHasBanner(): Flow<Boolean> = featureFlags.hasClosedAiNotes()

    /**
     * Returns the closed flag of the third number banner.
     */
    override fun observeBillingState(): Flow<Boolean> = featureFlags.hasClosedThirdNumber()

    // Reports a banner only when it differs from the last one reported
    private fun updateBanner(banner: BannerType) {
        if (banner != currentBanner) {
            bannerSink.onSubscriptionStart(banner)
            currentBanner = banner
        }
    }

    /**
     * Each true switch makes its banner's check pass regardless of the real state.
     */
    private data class InAppBannerDebugConfig(
        val shouldShowSpecial: Boolean,
        val shouldShowTrial: Boolean,
        val shouldShowLocked: Boolean,
        val shouldShowReferral: Boolean,
        val shouldShowWidgets: Boolean,
        val shouldShowAiNotes: Boolean,
        val shouldShowThirdNumber: Boolean
    )

    /**
     * A true flag blocks that banner unless its debug switch is on.
     */
    private data class InAppConfig(
        val hasClosedSpecial: Boolean,
        val hasClosedTrial: Boolean,
        val hasClosedLocked: Boolean,
        val hasClosedReferral: Boolean,
        val hasClosedWidgets: Boolean,
        val hasClosedAiNotesPromo: Boolean,
        val hasClosedThirdNumber: Boolean
    )

    // Combines the seven debug switches into one config
    private class DebugConfigFlow(
        private val sources: Array<Flow<Boolean>>
    ) : Flow<InAppBannerDebugConfig> {

        /**
         * Sources must come in the order special, trial, locked, referral, widgets, AI notes,
         * third number, and there must be exactly seven. Fewer leaves a null that fails the !!
         * read, and more overflows the seven-slot array.
         */
        override suspend fun collect(collector: FlowCollector<InAppBannerDebugConfig>) {
            combineFlows(sources, { arrayOfNulls<Boolean>(7) }) { values ->
                collector.emit(
                    InAppBannerDebugConfig(
                        shouldShowSpecial = values[0]!!,
                        shouldShowTrial = values[1]!!,
                        shouldShowLocked = values[2]!!,
                        shouldShowReferral = values[3]!!,
                        shouldShowWidgets = values[4]!!,
                        shouldShowAiNotes = values[5]!!,
                        shouldShowThirdNumber = values[6]!!
                    )
                )
            }
        }
    }

    // Combines the seven "closed by user" flags into one config
    private class BannerConfigFlow(
        private val sources: Array<Flow<Boolean>>
    ) : Flow<InAppConfig> {

        /**
         * Uses the same source order and seven-source rule as DebugConfigFlow, but for the closed
         * flags.
         */
        override suspend fun collect(collector: FlowCollector<InAppConfig>) {
            combineFlows(sources, { arrayOfNulls<Boolean>(7) }) { values ->
                collector.emit(
                    InAppConfig(
                        hasClosedSpecial = values[0]!!,
                        hasClosedTrial = values[1]!!,
                        hasClosedLocked = values[2]!!,
                        hasClosedReferral = values[3]!!,
                        hasClosedWidgets = values[4]!!,
                        hasClosedAiNotesPromo = values[5]!!,
                        hasClosedThirdNumber = values[6]!!
                    )
                )
            }
        }
    }
}

/** The banner's five sources combined (kotlinx's combine), under the name the banner flow is built by. */
private fun <T1, T2, T3, T4, T5, R> CombinedFlow(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    transform: suspend (T1, T2, T3, T4, T5) -> R,
): Flow<R> = combine(flow1, flow2, flow3, flow4, flow5, transform)

/** Once every flag has emitted, each change hands the latest value of all seven on, in their order. */
private suspend fun combineFlows(
    sources: Array<Flow<Boolean>>,
    arrayFactory: () -> Array<Boolean?>,
    transform: suspend (Array<Boolean?>) -> Unit,
) = combine(*sources) { values -> values.copyInto(arrayFactory()) }.collect { transform(it) }
