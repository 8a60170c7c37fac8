package unnamed

/**
 * Analytics sink for properties, events, purchases, subscriptions and the call lifecycle.
 */
interface EventTracker {
    fun onSetProperty(name: String, value: String)
    fun logEvent(item: String, name: String)
    fun onDebugEvent(event: String)
    fun onError(errorMessage: String)
    fun onPurchase(order: Order)
    fun onCallStarted(entryPoint: EntryPoint, caseType: CaseType, source: String)
    fun onPurchaseEvent(eventName: String, screenName: String, order: Order)
    fun onPaymentError(product: ProductItem, errorMessage: String)
    fun onSubscriptionStart(product: ProductItem)
    fun logEventWithValue(item: String, value: String)
    /**
     * info may be null for an ended call, while onCallTransferred requires it.
     */
    fun onCallEnded(source: String, reason: String, entryPoint: EntryPoint, caseType: CaseType, info: PurchaseVariant?)
    fun onCallAccepted(entryPoint: EntryPoint, caseType: CaseType)
    fun setUserId(id: String)
    fun onCallMissed(entryPoint: EntryPoint, caseType: CaseType, reason: String)
    /**
     * A transfer carries the destination number and who created it.
     */
    fun onCallTransferred(toPhone: String, creator: String, entryPoint: EntryPoint, caseType: CaseType, info: PurchaseVariant)
    fun onSubscriptionEvent(product: ProductItem, event: String)
    fun setScreenName(name: String)
    fun flush()
}

/** Where a credits purchase was opened from (onPurchase, onPurchaseEvent). */
typealias Order = CreditsSource

/** Where a credits purchase was opened from, under the name AnalyticsTrackerImpl takes it by. */
typealias PurchaseSource = CreditsSource

/** The kind of purchase screen a call event is reported for. */
typealias CaseType = ScreenKind
