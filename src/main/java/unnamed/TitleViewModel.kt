package unnamed

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.core.ui.model.UiText
import com.belrelix.second.phone.feature.number.ui.v2.usage.NumberPurposeFragment
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.belrelix.second.phone.core.ui.view.title.NumberListItem as TitleItem

/**
 * ViewModel for the title view listing the user's phone numbers.
 * Exposes titleState (the picker's rows) and actionState (the row the bar shows), each built by
 * combining flows and turning them into state.
 */
class TitleViewModel(
    val navigatorRef: TitleNumberArgs,
    val numberRepositoryRef: NumberRepository,
    val numberSourceRef: RecentsRepositoryExtras,
    val phoneNumberHelperRef: PhoneNumberFormatter
) : BaseViewModel() {

    /**
     * The picker's rows: one per number (flagged when it has unseen missed calls), the free-number
     * offer and the add-number item. It starts eagerly with an empty list.
     */
    val titleState: StateFlow<List<TitleItem>> = combine(
        numberRepositoryRef.observeItemsB(),
        numberSourceRef.getRecentCounts()
    ) { numbers, counts ->
        buildItems(this, numbers, counts, canAddNumber = true, showAddNumber = true, highlightFreeNumber = false)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * The selected number; without one, the free-number offer while the user has no number (as
     * CurrentNumberLambda decides it), else GetNewNumberItem, which it also holds until then.
     */
    val actionState: StateFlow<TitleItem> = combine(
        numberRepositoryRef.observeSelected(),
        numberRepositoryRef.observeItemsB()
    ) { current, numbers ->
        current?.let { toItem(it, false) } ?: if (numbers.isEmpty()) freeNumberItem(false) else TitleItem.GetNewNumberItem
    }.stateIn(viewModelScope, SharingStarted.Eagerly, TitleItem.GetNewNumberItem)

    /** A number of the picker was chosen: it becomes the primary one; the free-number offer opens the purchase. */
    fun onNumberSelected(item: TitleItem.NumberItem) {
        if (item.rawNumber == FREE_NUMBER) {
            openNumberPurpose(SubscriptionSource.FREE_NUMBER, ScreenKind.FREE_NUMBER)
            return
        }
        viewModelScope.launch {
            val numbers = numberRepositoryRef.fetchItems()
            numberRepositoryRef.saveNumbers(numbers.map { it.withPrimary(it.number == item.rawNumber) })
        }
    }

    /** The add-number item: the number purpose screen, tagged with the screen the bar is on. */
    fun onGetNewNumber() {
        navigatorRef.analyticsSource?.let { analytics.track(CountryRegionEvent.GetNumberTap(it)) }
        openNumberPurpose(SubscriptionSource.NUMBER_DROPDOWN, ScreenKind.NEW_NUMBER)
    }

    private fun openNumberPurpose(entryPoint: SubscriptionSource, kind: ScreenKind) {
        val bundle = NumberPurposeFragment.createArguments(entryPoint, kind, null)
        navigate(NavEvent.NavigateTo(R.id.action_global_to_new_number_selection, bundle))
    }

    /** The picker was opened on the given screen (by default the one of the arguments). */
    fun onShowNumbersList(screen: CountryRegionEvent.Screen? = navigatorRef.analyticsSource) {
        screen?.let { analytics.track(CountryRegionEvent.NumberListOpen(it)) }
    }

    private fun toItem(number: UserPhoneNumber, hasUnread: Boolean): TitleItem.NumberItem =
        TitleItem.NumberItem(
            AlertText.TextString(phoneNumberHelperRef.normalize(number.number, true)) as AlertText.TextString,
            number.number,
            number.isPrimary,
            hasUnread
        )

    companion object {

        /** The raw number of the free-number offer row. */
        const val FREE_NUMBER = "free_number"

        /** The free-number offer row; its number is a fixed placeholder. */
        fun freeNumberItem(highlight: Boolean): TitleItem.NumberItem =
            TitleItem.NumberItem(
                UiText.TextString("+1 (209) XXXXXX") as AlertText.TextString,
                FREE_NUMBER,
                highlight,
                false
            )

        /** Builds the title items: one per number, an optional free-number offer and an optional add-number item. */
        @JvmStatic
        fun buildItems(
            viewModel: TitleViewModel,
            list: List<UserPhoneNumber>,
            map: Map<String, Int>,
            canAddNumber: Boolean,
            showAddNumber: Boolean,
            highlightFreeNumber: Boolean
        ): List<TitleItem> {
            val builder = ArrayList<TitleItem>()
            val numbers = list
            // Each number is normalized with showDefaultCountry true. Its flag is true only when
            // its count in map is above zero, and a missing key counts as zero.
            builder.addAll(numbers.map { number ->
                viewModel.toItem(number, (map[number.number] ?: 0) > 0)
            })

            // Filter paid numbers and free numbers
            val hasFreeOrPaid = numbers.isNotEmpty()

            // The free-number offer appears only when the account has no number, free or paid, yet.
            // Its text is a fixed placeholder.
            if (!hasFreeOrPaid) {
                builder.add(freeNumberItem(highlightFreeNumber))
            }

            // The add item always comes last and needs both flags to be true.
            if (showAddNumber && canAddNumber) {
                builder.add(TitleItem.GetNewNumberItem)
            }

            return builder
        }
    }
}
