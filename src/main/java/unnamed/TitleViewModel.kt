package unnamed

import com.belrelix.second.phone.core.ui.model.UiText
import com.belrelix.second.phone.core.ui.view.title.NumberListItem as TitleItem

/**
 * ViewModel for the title view listing the user's phone numbers.
 * Exposes titleState, actionState, visibilityState and itemsState,
 * each built by combining flows and turning them into state.
 */
class TitleViewModel(
    val navigatorRef: TitleNumberArgs,
    val callRepositoryRef: CallRepository,
    val settingsStoreRef: MessageSource,
    val numberSourceRef: RecentsRepositoryExtras,
    val phoneNumberHelperRef: ContactSource,
    val contactsSourceRef: AddressBookSource,
    val dispatchersRef: DispatcherProvider,
    val userRepositoryRef: AccountRepository,
    val featureFlagsRef: FeatureFlags,
    val analyticsTrackerRef: AnalyticsTracker,
    val subscriptionSourceRef: SubscriptionSource
) : BaseViewModel() {

    /**
     * numbers() is combined twice: directly, and inside the nested combine with both settings
     * flags and availability. It starts eagerly with an empty list.
     */
    val titleState = FlowOps.toState(
        FlowOps.combine4(
            callRepositoryRef.numbers(),
            FlowOps.combine4(
                callRepositoryRef.numbers(),
                settingsStoreRef.primaryFlag(),
                numberSourceRef.availability(),
                settingsStoreRef.secondaryFlag(),
                CombineFlagsLambda(5, null)
            ),
            callRepositoryRef.counts(),
            dispatchersRef.updates(),
            TitleItemsLambda(this, null)
        ),
        ScopeHelpers.scopeOf(this),
        StartPolicy.Modes.eager,
        emptyList<Any>()
    )

    /**
     * Holds GetNewNumberItem until the combined flows produce a value.
     */
    val actionState = FlowOps.toState(
        FlowOps.combine3(
            callRepositoryRef.status(),
            callRepositoryRef.numbers(),
            dispatchersRef.updates(),
            TitleLambda(this, null)
        ),
        ScopeHelpers.scopeOf(this),
        StartPolicy.Modes.eager,
        TitleItem.GetNewNumberItem
    )

    /**
     * Holds null until the combined flows produce a value.
     */
    val visibilityState = FlowOps.toState(
        FlowOps.combine3(
            callRepositoryRef.status(),
            callRepositoryRef.numbers(),
            dispatchersRef.updates(),
            TitleLambda2(this, null)
        ),
        ScopeHelpers.scopeOf(this),
        StartPolicy.Modes.eager,
        null
    )

    /**
     * Holds an empty list until the first mapped value.
     */
    val itemsState = FlowOps.toState(
        ReadOnlyFlow(callRepositoryRef.numbers(), dispatchersRef.updates(), TitleLambda3(this, null)),
        ScopeHelpers.scopeOf(this),
        StartPolicy.Modes.eager,
        emptyList<Any>()
    )

    companion object {

        /** Builds the title items: one per number, an optional free-number offer and an optional add-number item. */
        @JvmStatic
        fun buildItems(
            viewModel: TitleViewModel,
            list: List<UserPhoneNumber>,
            map: Map<String, Int>,
            canAddNumber: Boolean,
            showAddNumber: Boolean,
            highlightFreeNumber: Boolean
        ): ItemListBuilder {
            val builder = kotlin.collections.a.b()
            val numbers = list
            // Each number is normalized with showDefaultCountry true. Its flag is true only when
            // its count in map is above zero, and a missing key counts as zero.
            builder.addAll(numbers.map { number ->
                NumberItemMapper.toItem(
                    number,
                    viewModel.phoneNumberHelperRef.normalize(number.number, true),
                    (map[number.number] ?: 0) > 0
                )
            })

            // Filter paid numbers and free numbers
            val hasFreeOrPaid = numbers.any {
                (it.isFree && !it.isPaid) || it.isPaid
            }

            // The free-number offer appears only when no number is free or paid and the account is
            // eligible. Its text is a fixed placeholder.
            if (!hasFreeOrPaid) {
                if (AccountChecks.isEligible(viewModel.userRepositoryRef.account())) {
                    builder.add(
                        TitleItem.NumberItem(
                            UiText.TextString("+1 (209) XXXXXX"),
                            "free_number",
                            highlightFreeNumber,
                            false
                        )
                    )
                }
            }

            // The add item always comes last and needs both flags to be true.
            if (showAddNumber && canAddNumber) {
                builder.add(TitleItem.GetNewNumberItem)
            }

            return kotlin.collections.a.a(builder)
        }
    }
}
