package unnamed

/**
 * The plan the native paywall offers, by the screen's strategy: the special offer (getProgress), the
 * trial plan of a tariff group (getChunk; getFlags for the onboarding), the plan without a trial that
 * renews a locked number (getSource).
 * Every getter may return null, so callers must handle a source with no data.
 */
abstract interface ProgressSource {
    abstract fun getProgress(): PlanSelection.Custom?

    abstract fun getChunk(purchaseVariant: PurchaseVariant): PlanSelection.Trial?

    abstract fun getSource(purchaseVariant: PurchaseVariant): PlanSelection.Standard?

    abstract fun getFlags(): PlanSelection.Trial?
}
