package unnamed

import com.belrelix.second.phone.feature.subscription.ui.DynamicSubscriptionArgs
import kotlinx.coroutines.flow.StateFlow

/** The tariff group the user can buy next, as the user's profile (Repository) works it out. */
typealias SubscriptionDataSource = Repository

/** The store connection's state as the subscription screens check it (Loading: connected). */
typealias BillingStateSource = PremiumStatusSource

fun PremiumStatusSource.observeState(): StateFlow<PremiumStatusSource.Result> = state

/** The user data sync, which sends a bought subscription to the server and reloads the profile. */
typealias TariffUpdater = UserDataInteractor

/** The plan the subscription screen offers (ProgressSource gives it by the screen's strategy). */
typealias CurrentSubscription = PlanSelection

fun NetworkConnectivity.isConnected(): Boolean = isConnected

/** Logs [value] under [item] (EventTracker.logEventWithValue). */
fun EventTracker.logEventWithValues(item: String, value: String) = logEventWithValue(item, value)

/** The tariff group of the locked number the screen restores. */
val DynamicSubscriptionArgs.lockedTariffGroupId: Int? get() = tariffGroupId
