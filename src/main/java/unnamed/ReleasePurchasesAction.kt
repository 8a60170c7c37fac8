/*
 * Callable action that releases a fixed purchase list through the interactor's repository.
 */
package unnamed

internal class ReleasePurchasesAction(
    private val interactor: CreditsInteractorImpl,
    private val purchases: PurchaseList
) {
    suspend operator fun invoke() {
        interactor.repository.releasePurchases(purchases)
    }
}
