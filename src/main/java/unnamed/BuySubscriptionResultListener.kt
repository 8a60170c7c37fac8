/*
 * Handles a fragment result from the subscription purchase flow. The result is read only when
 * ResultBundles.matches accepts the request key with key_status and result_ok. Its nested data
 * bundle is then unwrapped to a BuySubscriptionResult, and the action's ordinal chooses between
 * navigating to number selection and refreshing subscriptions in a view-model coroutine.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.navigation.BuySubscriptionResult
import com.belrelix.second.phone.feature.number.ui.v2.usage.NumberPurposeFragment

class BuySubscriptionResultListener(
    val owner: ResultBase<*>,
    val viewModelHolder: ViewModelHolder
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {

        if (ResultBundles.matches(requestKey, "key_status", result, "result_ok")) {
            val data = result.getBundle("key_data_bundle")
            // A missing data bundle ends handling quietly, without an error.
            if (data != null) {
                val value = data.get("key_data_bundle")
                // A null or wrongly typed value throws, and the message carries the owner key and
                // the value.
                val payload = value as? BuySubscriptionResult ?: throw IllegalAccessException("Wrong data type! ${owner.key} $value")
                val action = payload.type
                val viewModel = viewModelHolder.viewModel

                // Actions are matched by their position in the action enum
                when (action.ordinal) {
                    // These ordinals do anything only after a completed purchase: the pending
                    // action is cleared, then the navigation event is sent. An unfinished
                    // purchase, or any ordinal not listed in this when, does nothing.
                    2, 4, 5, 6, 7 -> {
                        if (payload.isSubscriptionPurchased) {
                            viewModel.pendingAction.markHandled()

                            viewModel.navigate(NavEvent.NavigateTo(
                                destinationId = R.id.action_global_to_new_number_selection,
                                args = NumberPurposeFragment.Companion.createArgs(
                                    NumberSelectionSource.NUMBER_LIST,
                                    action,
                                    payload.tariffGroupId
                                )
                            ))
                        }
                    }

                    3 -> {
                        // invalidate runs only after refreshSubscriptions returns within this
                        // coroutine, so it never runs before the refresh.
                        viewModel.launch {
                            viewModel.subscriptionRepository.refreshSubscriptions()
                            viewModel.invalidate()
                        }
                    }
                }
            }
        }
    }
}
