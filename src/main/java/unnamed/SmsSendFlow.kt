/*
 * Decides whether the active user's credits cover sending a message and reports the outcome two
 * ways: as a Boolean return value and as `SmsEvent` values on a shared flow. Prices come from
 * `telephonyClient.register` after both numbers pass through `phoneNormalizer`. `fetchMessages`
 * reads and resets the `active` flag, which `clear` switches off. Deletions of recent calls run on
 * a background scope.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import timber.log.Timber

class SmsSendFlow(
    private val context: Context,
    private val settings: RecentCallDataSource,
    private val telephonyClient: AuthRepository,
    private val userRepository: Repository,
    private val balanceNotifier: CallSessionManager,
    private val phoneNormalizer: PhoneNumberFormatter,
    private val thresholdProvider: RemoteConfigRepository,
    private val priceProvider: AppState,
) : MessageStore {

    /**
     * `SupervisorJob` keeps one failed delete job from cancelling the scope or its other jobs.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * With one extra slot and `DROP_OLDEST`, `emit` never suspends, and a slow collector sees the
     * newest event rather than a backlog. Since there is no replay, events emitted while nobody
     * collects are lost.
     */
    private val mutableEvents = MutableSharedFlow<SmsEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    private val events: Flow<SmsEvent> = mutableEvents

    /**
     * `clear` sets this to false, and `fetchMessages` sets it back to true after reading its
     * previous value.
     */
    private var active = true
    
    private fun logSms(message: String) {
        Timber.tag("SmsSendFlow")
        Timber.d(message)
    }

    /**
     * When there is no user, this returns false without emitting anything. When credits are zero
     * or below, or the debug flag is set, it emits `Empty`. Otherwise it returns true whenever
     * `isSmsPriceAffordable` returns true or `clear` ran since the last call, and emits
     * `LowAfterSms` only when `afterSms` is set and credits are under the threshold.
     */
    override suspend fun fetchMessages(sender: String?, receiver: String?, afterSms: Boolean): Boolean? {
        val user = userRepository.observeState().value ?: return false
        val wasActive = active
        active = true
        if (user.credits <= 0 || priceProvider.observeCreditsZero().first() == true) {
            mutableEvents.emit(SmsEvent.Empty)
            return false
        }
        val affordable = isSmsPriceAffordable(user, sender, receiver)
        if (!affordable || !wasActive) {
            if (user.credits < thresholdProvider.lowBalanceThreshold && afterSms) {
                mutableEvents.emit(SmsEvent.LowAfterSms)
            }
            return true
        }
        mutableEvents.emit(SmsEvent.NotEnough)
        return false
    }
    override fun observeMessages(): Flow<SmsEvent> = events

    override fun clear() {
        active = false
        balanceNotifier.destroy()
    }

    /**
     * The deletion runs in the background, so this returns at once. Each element must be a Long
     * id; any other element throws inside the coroutine.
     */
    override fun deleteMessages(list: ArrayList<*>) {
        // The calls of the recent list by id, each removed in turn
        scope.launch { list.forEach { settings.deleteCall(it as Long) } }
    }
    /**
     * Example: with 5 credits and a price of 8, the balance is insufficient, so it emits
     * `NotEnough` and returns false. With a price of 3, a threshold of 10 and `afterSms` set, it
     * emits `LowAfterSms` and returns true.
     */
    override suspend fun sendMessage(sender: String?, receiver: String?, afterSms: Boolean): Boolean? {
        logSms("checkBalanceForSms: start sender=$sender, receiver=$receiver, afterSms=$afterSms")
        val value = userRepository.observeState().value
        if (value == null) {
            logSms("checkBalanceForSms: failed, activeUser is null")
            return false
        }
        val debugCreditsZero = priceProvider.observeCreditsZero().first() == true
        // The price is only looked up when both numbers are present.
        val smsPrice = if (sender == null || receiver == null) {
            null
        } else {
            getSmsPrice(sender, receiver)
        }
        val credits = value.credits
        val lowThreshold = thresholdProvider.lowBalanceThreshold
        logSms("checkBalanceForSms: activeUser credits=$credits, debugCreditsZero=$debugCreditsZero, smsPrice=$smsPrice, lowThreshold=$lowThreshold")
        if (value.credits <= 0 || debugCreditsZero) {
            logSms("checkBalanceForSms: result=Empty")
            mutableEvents.emit(SmsEvent.Empty)
            return false
        }
        // The price already fetched is passed in so the check does not request it again, unless
        // the price is still null.
        val insufficient = isBalanceInsufficient(value, sender, receiver, smsPrice)
        if (!insufficient) {
            if (value.credits < thresholdProvider.lowBalanceThreshold && afterSms) {
                logSms("checkBalanceForSms: result=LowAfterSms")
                mutableEvents.emit(SmsEvent.LowAfterSms)
                return true
            }
            logSms("checkBalanceForSms: result=Allowed")
            return true
        }
        logSms("checkBalanceForSms: result=NotEnough")
        mutableEvents.emit(SmsEvent.NotEnough)
        return false
    }

    /**
     * This returns `null` when either number cannot be normalized or the call-tariff request
     * fails; otherwise it returns the `credits` of the outgoing call tariff.
     */
    override suspend fun updateStatus(from: String, to: String): Int? {
        val normalizedFrom = phoneNormalizer.displayName(from)
        val normalizedTo = phoneNormalizer.displayName(to)
        if (normalizedFrom == null || normalizedTo == null) {
            return null
        }
        val result = telephonyClient.register(normalizedFrom, normalizedTo, TariffType.CALL, TariffDirection.OUTGOING)
        return result.getOrNull()?.credits
    }

    /**
     * This works like `updateStatus`, but asks for the outgoing SMS tariff instead of the call
     * tariff.
     */
    suspend fun getSmsPrice(
        from: String,
        to: String
    ): Int? {
        val normalizedFrom = phoneNormalizer.displayName(from)
        val normalizedTo = phoneNormalizer.displayName(to)
        if (normalizedFrom == null || normalizedTo == null) {
            return null
        }
        val result = telephonyClient.register(normalizedFrom, normalizedTo, TariffType.SMS, TariffDirection.OUTGOING)
        val price = result.getOrNull()?.credits
        return price
    }

    suspend fun isSmsPriceAffordable(
        user: BusinessProfile,
        from: String?,
        to: String?
    ): Boolean {
        if (from == null || to == null) {
            return false
        }
        // An unknown cost counts as 0, so it never exceeds a positive balance.
        val cost = updateStatus(from, to) ?: 0
        return cost > user.credits
    }

    suspend fun isBalanceInsufficient(
        user: BusinessProfile,
        from: String?,
        to: String?,
        smsPrice: Int?
    ): Boolean {
        if (from == null || to == null) {
            return false
        }
        // The price is taken from the argument first, then fetched, and then defaults to 0. When
        // both are null, any positive balance counts as enough.
        val price = smsPrice ?: getSmsPrice(from, to) ?: 0
        return price > user.credits
    }

}
