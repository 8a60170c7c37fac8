package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The in-app banner the screens show above their lists (BannerInteractorImpl): the banner to
 * show now, and the remote flags it is chosen by.
 */
interface BannerInteractor {
    val bannerToShow: Flow<BannerType>
    val debugFlag: Flow<Boolean>
    val specialBannerFlag: Flow<Boolean>
    val lockedBannerFlag: Flow<Boolean>

    /** The banner to show, as the contacts list reads it. */
    fun bannerFlow(): Flow<BannerType> = bannerToShow

    /** Whether the AI notes offer is closed (the home tab offers it once). */
    fun observeHasBanner(): Flow<Boolean>

    /** Whether the third number offer is closed (the home tab offers it once). */
    fun observeBillingState(): Flow<Boolean>
}

/**
 * What the analytics report of a banner: EventTracker.onSubscriptionStart (shown, by
 * BannerInteractorImpl) and onPaymentError (closed, with the screen) take the banner itself.
 */
typealias ProductItem = BannerType

/** The phone contacts list's states (the texts of the contacts lists). */
internal typealias ContactsOptions = ChooseContactStateFactory
