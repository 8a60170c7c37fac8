package unnamed

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.core.ui.model.BillingConnectionErrorAlertMessageUi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/** The credits purchases (CreditsInteractorImpl): the state of the purchase under way, null when none is. */
interface CreditsInteractor {
    fun getCreditsState(): StateFlow<PurchaseState?>

    /** The credit packs on sale, as the store offers them. */
    suspend fun loadPlans(): List<Sizeable>

    /** Starts the store's purchase of the credit pack [productId]; FAILURE when it could not be started. */
    fun purchase(productId: String): PurchaseResult
}

/** The store product behind a credit pack on sale (Sizeable.ValueItem). */
typealias Payload = ProductInfo

/** The credits purchases under the name the credits screens take them. */
typealias SubscriptionInteractor = CreditsInteractor

/** A credits purchase: started in the store, then done (consumed) there. */
sealed class PurchaseState {
    abstract val productId: String

    data class PurchaseStarted(override val productId: String) : PurchaseState()
    data class PurchaseDone(override val productId: String) : PurchaseState()
}

/**
 * The base of the credits screens (GetCreditsViewModel, SnCreditsViewModel): the purchase under
 * way, and the close of the screen once the bought credits have reached the account.
 */
abstract class BaseSubscriptionViewModel(
    private val subscriptionInteractor: SubscriptionInteractor,
    private val resources: ResourceProvider,
    private val connectionManager: ConnectionManager,
    private val doNotDisturbDataSource: UserDataInteractor,
    private val premiumStatusSource: PremiumStatusSource,
    private val eventTracker: EventTracker
) : BaseViewModel() {

    /** The screen's name in analytics. */
    open val tag: String = ""

    /** The screen's title. */
    open var title: String = ""

    private val purchaseLoadingState = MutableStateFlow(false)

    /** True while a credits purchase is under way. */
    val purchaseLoading: StateFlow<Boolean> = purchaseLoadingState.asStateFlow()

    private val closeEvents = MutableSharedFlow<Unit>()

    /** Emits once the bought credits have reached the account: the screen closes. */
    val closeEvent: SharedFlow<Unit> = closeEvents.asSharedFlow()

    init {
        viewModelScope.launch {
            subscriptionInteractor.getCreditsState().collect { state ->
                when (state) {
                    is PurchaseState.PurchaseStarted -> purchaseLoadingState.value = true
                    // The credits count once the user data, with the new balance, is synced; a
                    // failed sync leaves the screen open.
                    is PurchaseState.PurchaseDone -> doNotDisturbDataSource.isSilentModeEnabled().onSuccess {
                        purchaseLoadingState.value = false
                        closeEvents.emit(Unit)
                    }
                    null -> purchaseLoadingState.value = false
                }
            }
        }
        // Each failure of the store's connection shows its alert.
        premiumStatusSource.state
            .filterIsInstance<PremiumStatusSource.Result.Failure>()
            .onEach { showAlert(BillingConnectionErrorAlertMessageUi.instance) }
            .launchIn(viewModelScope)
    }

    /** Back leaves the screen; a credits screen adds its own step. */
    open fun onBackPressed() {
        navigateBack()
    }

    override fun goBack() {
        onBackPressed()
    }

    /** Goes by [actionId] with [args], taking the back stack down to [popUpToId] ([inclusive]: that one too). */
    fun navigate(actionId: Int, args: android.os.Bundle?, popUpToId: Int?, inclusive: Boolean) {
        navigate(NavEvent.NavigateTo(actionId, args, listOfNotNull(popUpToId), inclusive))
    }
}
