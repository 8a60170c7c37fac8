package unnamed

class SubscriptionRouter(
    val syncRepository: SyncRepository
) : ProgressSource {
    /**
     * Upload goes straight to the sync repository.
     */
    suspend fun upload(files: List<PurchaseList>): Result<Unit> =
        syncRepository.upload(files)

    override fun getProgress(): PlanSelection.Custom =
        PlanSelection.Custom.Default

    /**
     * Unknown variants fall back to the first plan. Keep this mapping in step with getSource.
     */
    override fun getChunk(variant: PurchaseVariant): PlanSelection.Trial =
        when (variant) {
            PurchaseVariant.VARIANT_A -> PlanSelection.Trial.Weekly
            PurchaseVariant.VARIANT_B -> PlanSelection.Trial.Other
            PurchaseVariant.VARIANT_DYNAMIC -> PlanSelection.Trial.Yearly
            else -> PlanSelection.Trial.Weekly
        }

    /**
     * Same variant-to-plan mapping as getChunk, with the first as the fallback.
     */
    override fun getSource(variant: PurchaseVariant): PlanSelection.Standard =
        when (variant) {
            PurchaseVariant.VARIANT_A -> PlanSelection.Standard.Weekly
            PurchaseVariant.VARIANT_B -> PlanSelection.Standard.Other
            PurchaseVariant.VARIANT_DYNAMIC -> PlanSelection.Standard.Yearly
            else -> PlanSelection.Standard.Weekly
        }

    override fun getFlags(): PlanSelection.Trial =
        PlanSelection.Trial.Weekly
}
