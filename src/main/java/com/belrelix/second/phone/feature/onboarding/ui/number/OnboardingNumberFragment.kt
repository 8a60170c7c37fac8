/*
 * Drives the onboarding screen where a user chooses to pick a number or leave. It collects
 * view-model state on the view lifecycle and asks the view model to recheck the subscription on
 * every resume. It also routes two fragment results: a successful subscription purchase goes to
 * the view model, and the bought-number alert closes the screen.
 */
package com.belrelix.second.phone.feature.onboarding.ui.number

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import alert.setAlertResultListener

import com.belrelix.second.phone.core.ui.base.BaseFragment

import by.kirich1409.viewbindingdelegate.viewBinding

import com.belrelix.second.phone.core.ui.navigation.BuySubscriptionResult
import com.belrelix.second.phone.feature.onboarding.ui.R
import com.belrelix.second.phone.feature.onboarding.ui.databinding.FragmentOnboardingSelectNumberBinding

import kotlinx.coroutines.launch

import com.belrelix.second.phone.feature.onboarding.ui.number.OnboardingNumberViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class OnboardingNumberFragment :
    BaseFragment<OnboardingNumberViewModel>(R.layout.fragment_onboarding_select_number) {

    override val viewModel: OnboardingNumberViewModel by viewModel()
    override val navigator get() = binding
    /**
     * Binds to the view already inflated from the layout given to the base class, so it is usable
     * only once that view exists.
     */
    val binding: FragmentOnboardingSelectNumberBinding by viewBinding(BindingInflater())

    override fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.collectState(
                onLoadingChanged = ::handleLoadingChanged,
                onError = ::handleErrorState,
            )
        }
    }

    override fun setupUi() {}

    override fun setupToolbar() {}

    override fun setupInsets() {}

    override fun setupClickListeners() = with(binding) {
        btSelect.setOnClickListener {
            findNavController().navigate(
                OnboardingNumberFragmentDirections.actionOnboardingNumberFragmentToOnboardingNumberForBuyFragment()
            )
        }

        btCancel.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on each resume, so coming back from another screen triggers a fresh check.
        viewModel.checkUserSubscription()
    }

    override fun setupFragmentResultListener() {
        with(viewModel.billingProcess.resultKey) {
            // Registered on the parent fragment manager under the billing process's key, with this
            // fragment as the lifecycle owner.
            parentFragmentManager.setFragmentResultListener(key, this@OnboardingNumberFragment) { _, bundle ->
                // Only a successful purchase carries a payload in the data bundle
                if (bundle.getString("key_status") == "result_ok") {
                    val dataBundle = bundle.getBundle("key_data_bundle")
                    if (dataBundle != null) {
                        // The result object sits in the nested bundle under the same key name as
                        // the bundle itself.
                        val data = dataBundle.get("key_data_bundle")
                        // A missing or null value also fails this check and throws.
                        if (data !is BuySubscriptionResult) {
                            throw IllegalAccessException("Wrong data type! $key $data")
                        }

                        viewModel.handleSubscriptionResult(data)
                    }
                }
            }
        }
        // When the congrats alert reports back, this screen is popped off the back stack.
        setAlertResultListener(OnboardingNumberAlert.CONGRATS_BOUGHT_NUMBER, this) {
            findNavController().popBackStack()
        }
    }

    private class BindingInflater : Function1<Fragment, FragmentOnboardingSelectNumberBinding> {
        override fun invoke(fragment: Fragment) = FragmentOnboardingSelectNumberBinding.bind(fragment.requireView())
    }
}
