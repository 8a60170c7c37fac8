/*
 * Declares two suspend calls returning wrapped promo and balance data.
 */
package unnamed

interface PromoApi {
    @Suppress("Detekt")
    suspend fun fetchLimit(
        from: Int?
    ): DataWrapperDTO<PromoDTO>

    @Suppress("Detekt")
    suspend fun fetchBalance(): DataWrapperDTO<BalanceDTO>
}
