package unnamed

class SubscriptionRouter(
    val syncRepository: SyncRepository
) : ProgressSource, SubscriptionRepository {
    /**
     * Upload goes straight to the sync repository.
     */
    override suspend fun upload(files: List<Any?>): Result<Any?> =
        syncRepository.upload(files)

    override fun defaultValue(): Progress.Value.A =
        Progress.Value.A

    /**
     * Unknown variants fall back to A. Keep this mapping in step with sourceFor.
     */
    override fun chunkFor(variant: PurchaseVariant): Progress.Chunk =
        when (variant) {
            PurchaseVariant.VARIANT_A -> Progress.Chunk.A
            PurchaseVariant.VARIANT_B -> Progress.Chunk.B
            PurchaseVariant.VARIANT_DYNAMIC -> Progress.Chunk.C
            else -> Progress.Chunk.A
        }

    /**
     * Same variant-to-letter mapping as chunkFor, with A as the fallback.
     */
    override fun sourceFor(variant: PurchaseVariant): Progress.Source =
        when (variant) {
            PurchaseVariant.VARIANT_A -> Progress.Source.A
            PurchaseVariant.VARIANT_B -> Progress.Source.B
            PurchaseVariant.VARIANT_DYNAMIC -> Progress.Source.C
            else -> Progress.Source.A
        }

    override fun defaultChunk(): Progress.Chunk.A =
        Progress.Chunk.A
}
