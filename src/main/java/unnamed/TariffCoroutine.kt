/*
 * Returns the credits for an outgoing call to destination from the number's country. It returns
 * null if an input or the country is missing, or if the price lookup fails.
 */
package unnamed

class TariffCoroutine(private val owner: NewCallBottomSheetViewModel) {
    suspend fun run(destination: String?, trigger: UserPhoneNumber?): Int? {
        if (destination == null || trigger == null) return null

        val price: Result<TariffPrice> = owner.featureFlags.register(
            country = trigger.country ?: return null,
            destination,
            TariffType.CALL,
            TariffDirection.OUTGOING
        )
        return price.getOrNull()?.credits
    }
}
