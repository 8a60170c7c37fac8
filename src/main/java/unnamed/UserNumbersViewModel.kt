package unnamed

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.navigation.BuySubscriptionResult
import com.belrelix.second.phone.feature.number.ui.v2.usage.NumberPurposeFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import navigation.NavigationToSubscriptionFactory
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.NavEvent as NavigationCommand
import unnamed.restoreLockedNumber as restoreLockedNumberOf
import unnamed.shareNumber as shareNumberOf

/**
 * Exposes the number list, the rows' actions and the purchase-result handling for the user's
 * numbers screen.
 */
class UserNumbersViewModel(
    val numbersRepository: Repository,
    val phoneFormatter: PhoneNumberFormatter,
    val navigator: NavigationToSubscriptionFactory,
    private val freeNumberStatusChecker: FreeNumberStatusChecker,
) : BaseViewModel() {

    var selectedSubscriptionId: Long? = null

    /**
     * Writable flag kept alongside the read-only view below, which is what observers should
     * collect.
     */
    val isNumberChanging: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val numberChangingState: StateFlow<Boolean> = isNumberChanging.asStateFlow()

    /** The user's numbers with their counts, as the rows show them (deleted ones left out). */
    internal val numberItems: StateFlow<List<AppNumberUi>> =
        numbersRepository.observeItemsA()
            .map { models -> models.filterNot { it.isHidden }.map { AppNumberMapper.map(it, phoneFormatter.format(it.number)) } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The free number is the user's favourite (the radio of the free-number row). */
    val isFreeNumberFavorite = MutableStateFlow(false)

    /**
     * With no replay or buffer, an event emitted while nothing is collecting is dropped, not
     * queued. Each event is a number to copy.
     */
    val eventChannel = MutableSharedFlow<String>()
    val events: SharedFlow<String> = eventChannel.asSharedFlow()

    /** What the screen listens for: the paywall's answer. */
    val action = Action()

    class Action {
        val subscriptionResult: ScreenKey<BuySubscriptionResult> = BuySubscriptionResultKey
    }

    /** A row was tapped: that number is the one the app uses from now on. */
    fun onSelected(id: Long) {
        viewModelScope.launch {
            isNumberChanging.value = true
            numbersRepository.selectNumber(id)
            isNumberChanging.value = false
        }
    }

    fun copyPhoneNumber(id: Long) {
        viewModelScope.launch { CopyPhoneNumberCoroutine(this@UserNumbersViewModel, id)() }
    }

    /** The number is reported and shared as text (ShareNumberCoroutine.kt). */
    fun shareNumber(id: Long) {
        viewModelScope.launch { shareNumberOf(id) }
    }

    /** A locked number is restored by buying its plan again (LockedNumberRestoreCoroutine.kt). */
    fun restoreLockedNumber(id: Long) {
        viewModelScope.launch { restoreLockedNumberOf(id) }
    }

    /** A locked number's plan was bought: the numbers are read again from the server. */
    fun onLockedNumberUpdated() {
        viewModelScope.launch { numbersRepository.syncUserProfile() }
    }

    fun onBack() = navigateBack()

    /** A new number is bought with a plan: the paywall first. */
    fun getNumber() {
        navigate(navigator.create(SubscriptionParams(EntryPoint.NUMBER_LIST, ScreenKind.NEW_NUMBER)))
    }

    fun updateMyNumberIsFavoriteState() {
        isFreeNumberFavorite.value = !isFreeNumberFavorite.value
    }

    fun saveFavoriteNumber(isFavorite: Boolean) {
        viewModelScope.launch { numbersRepository.updateSecondaryFlag(isFavorite) }
    }

    fun getFreeNumber() {
        navigate(NavigationCommand.NavigateTo(R.id.freeNumberDialog))
    }

    /** The free-number dialog's OK: the free number is claimed when the user holds none, and selected. */
    fun onFreeNumberTaken() {
        viewModelScope.launch { freeNumberStatusChecker.onFreeNumberTaken() }
    }

    fun onSubscriptionResult(result: BuySubscriptionResult) {
        // A result without a purchase does nothing: no navigation.
        if (result.isSubscriptionPurchased) {
            // The new-number flow receives the purchase type and tariff group from the result.
            val clazz = NumberPurposeFragment.createArgs(
                entryPoint = EntryPoint.NUMBER_LIST,
                purpose = result.type,
                groupId = result.tariffGroupId
            )
            navigate(
                NavigationCommand.NavigateTo(
                    R.id.action_global_to_new_number_selection,
                    clazz,
                    null,
                    false
                )
            )
        }
    }
}

/* The new number's arguments under the parameter names onSubscriptionResult gives them by. */
private fun NumberPurposeFragment.Companion.createArgs(entryPoint: EntryPoint, purpose: DialogType, groupId: Int?) =
    NumberPurposeFragment.createArgs(entryPoint, purpose, groupId)
