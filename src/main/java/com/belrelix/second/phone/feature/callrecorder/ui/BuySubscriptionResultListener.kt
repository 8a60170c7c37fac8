/*
 * Handles the result a subscription purchase screen posts back to the call recorder screen. Only a
 * "result_ok" status is read; the payload is unwrapped from a nested bundle and must be a
 * BuySubscriptionResult. For the RECORDS screen kind with a purchased subscription, the fragment's
 * view model navigates to number selection. Any other kind, or a result without a purchase, does
 * nothing.
 */
package com.belrelix.second.phone.feature.callrecorder.ui

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.navigation.BuySubscriptionResult
import com.belrelix.second.phone.feature.number.ui.v2.usage.NumberPurposeFragment
import unnamed.EntryPoint
import unnamed.NavEvent
import unnamed.ResultBase
import unnamed.ScreenKind

class BuySubscriptionResultListener(
    private val resultKey: ResultBase<*>,
    private val fragment: CallRecorderFragment,
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        if (bundle.getString("key_status") == "result_ok") {
            // A missing inner bundle ends handling quietly, but a present bundle holding a value
            // of another type throws below. The inner bundle reuses the key "key_data_bundle" for
            // its value.
            val dataBundle = bundle.getBundle("key_data_bundle") ?: return
            val data = dataBundle.get("key_data_bundle")
            if (data !is BuySubscriptionResult) {
                throw IllegalAccessException("Wrong data type! ${resultKey.key} $data")
            }
            val type = data.type
            with(fragment.viewModel) {
                when (type) {
                    ScreenKind.RECORDS -> {
                        if (data.isSubscriptionPurchased) {
                            // The arguments carry entry point NUMBER_LIST, the received screen
                            // kind and the tariff group id; popUpToId is null.
                            navigate(
                                navEvent = NavEvent.NavigateTo(
                                    destinationId = R.id.action_global_to_new_number_selection,
                                    args = NumberPurposeFragment.createArgs(
                                        entryPoint = EntryPoint.NUMBER_LIST,
                                        screenKind = type,
                                        tariffGroupId = data.tariffGroupId,
                                    ),
                                    popUpToId = null,
                                ),
                            )
                        }
                    }

                    else -> Unit
                }
            }
        }
    }
}
