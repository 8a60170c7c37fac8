/*
 * Tracks credit purchases. On creation it starts three coroutines: one clears the active request
 * when a processed purchase event arrives, one runs each active purchase through consume and
 * release, and one loads the credit plans sorted by size. Callers watch the progress through
 * creditsState.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CreditsInteractorImpl(
    val repository: SubscriptionRepository,
    val purchaseService: PurchaseService,
    val settings: SettingsStore
) : CreditsInteractor {

    /**
     * SupervisorJob keeps a failure in one of the init coroutines from cancelling the other two.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    val plans = MutableStateFlow<List<Sizeable>>(emptyList())
    val activeRequest = MutableStateFlow<PurchaseState?>(null)
    /**
     * Without the JvmName, this property's getter would clash on the JVM with the
     * getCreditsState() override below.
     */
    @get:JvmName("creditsStateFlow")
    val creditsState: StateFlow<PurchaseState?> = activeRequest.asStateFlow()

    override fun getCreditsState(): StateFlow<PurchaseState?> {
        return creditsState
    }

    /**
     * This sorts with ItemPriorityComparator, while the plans loaded at init are sorted by size,
     * so the two lists can differ in order.
     */
    override suspend fun loadPlans(): List<Sizeable> {
        return repository.getProducts(ProductSets.Credits.ids).sortedWith(ItemPriorityComparator())
    }

    override fun purchase(productId: String): PurchaseResult = repository.purchase(productId)

    /**
     * The init block sits after the property declarations so that scope, plans and activeRequest
     * exist before the coroutines use them.
     */
    init {
        scope.launch {
            repository.observePurchaseEvents().collect {
                if (it.isProcessed) {
                    activeRequest.value = null
                }
            }
        }
        scope.launch {
            repository.observeActivePurchase().collect {
                processPurchase(this@CreditsInteractorImpl, it)
            }
        }
        scope.launch {
            val subscriptions = repository.getProducts(ProductSets.Credits.ids)
            val sortedSubscriptions = subscriptions.sortedBy { it.size }
            plans.emit(sortedSubscriptions)

        }
    }

    /**
     * A null purchase leaves the state unchanged. If consume fails, the state stays
     * PurchaseStarted until a processed purchase event clears it to null.
     */
    private suspend fun processPurchase(interactor: CreditsInteractorImpl, purchase: PurchaseList?) {
        val state = interactor.activeRequest
        if (purchase == null) {
            return
        }
        state.emit(PurchaseState.PurchaseStarted(purchase.productId))
        val result = interactor.purchaseService.consume(listOf(purchase))
        if (result.isFailure) {
            return
        }
        state.emit(PurchaseState.PurchaseDone(purchase.productId))
        // The release runs in its own coroutine, so processPurchase returns without waiting for
        // it.
        interactor.scope.launch { ReleasePurchasesAction(interactor, purchase)() }
    }

}
