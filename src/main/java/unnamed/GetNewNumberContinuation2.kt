/*
 * Suspending wrapper that asks the purchase strategy for a new number, passing null.
 */
package unnamed

class GetNewNumberContinuation2(private val strategy: SelectNumberViewModel.SelectNumberAfterPurchaseStrategy) : suspend () -> Any? {

    public final override suspend operator fun invoke(): Any? {
        return strategy.getNewNumber(null)
    }
}
