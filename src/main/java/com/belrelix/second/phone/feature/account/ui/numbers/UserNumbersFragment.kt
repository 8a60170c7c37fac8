/*
 * Shows the user's numbers in a list and passes every tap, click and long press to the view model.
 * bindData registers two result listeners, one for the subscription purchase result and one for
 * the free-number dialog. setupCallbacks wires the buttons and attaches the list adapter.
 * initViews then runs UserNumbersSetupCollector inside the view lifecycle, giving it the lambda's
 * receiver and this fragment.
 */
package com.belrelix.second.phone.feature.account.ui.numbers

import by.kirich1409.viewbindingdelegate.viewBinding
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.navigation.BuySubscriptionResult
import com.belrelix.second.phone.feature.account.ui.databinding.FragmentUserNumbersBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseViewModelFragment
import unnamed.LifecycleAdapterDelegate
import unnamed.SmsFromFreeNumberKey
import unnamed.UserNumbersAdapter
import unnamed.UserNumbersSetupCollector
import unnamed.UserNumbersViewModel
import unnamed.isOk
import unnamed.launchInViewLifecycle
import unnamed.setResultListener
import unnamed.updateNavigationBar
import unnamed.updateStatusBar

internal class UserNumbersFragment :
    BaseViewModelFragment<UserNumbersViewModel>(R.layout.fragment_user_numbers) {

    override val navigator get() = binding
    val binding by viewBinding(FragmentUserNumbersBinding::bind)
    /**
     * LifecycleAdapterDelegate builds the adapter from this lambda and ties it to this fragment,
     * and each row callback is a view model method reference.
     */
    internal val adapter by LifecycleAdapterDelegate(this) {
        UserNumbersAdapter(
            onItemClick = viewModel::shareNumber,
            onDeleteClick = viewModel::restoreLockedNumber,
            onSetPrimaryClick = viewModel::onSelected,
            onLongClick = viewModel::copyPhoneNumber
        )
    }

    var numbersAdapter: UserNumbersAdapter? = null

    override val viewModel by viewModel<UserNumbersViewModel>()

    override fun bindData() {
        val subscriptionResult = viewModel.action.subscriptionResult
        // Handles the result delivered by the subscription purchase screen
        parentFragmentManager.setFragmentResultListener(subscriptionResult.key, this) { _, bundle ->
            if (bundle.getString("key_status") == "result_ok") {
                val data = bundle.getBundle("key_data_bundle")
                if (data != null) {
                    // The inner bundle stores the payload under the same key name as the outer
                    // bundle.
                    val result = data.get("key_data_bundle")
                    // A payload of any other type throws inside the listener instead of being
                    // ignored.
                    if (result !is BuySubscriptionResult) {
                        throw IllegalAccessException("Wrong data type! ${subscriptionResult.key} $result")
                    }
                    // SUBSCRIPTION and BACK_IN_APP_BANNER share one handler,
                    // THIRD_NUMBER_IN_APP_BANNER refreshes locked numbers, and any other type does
                    // nothing.
                    when (result.type) {
                        BuySubscriptionResult.Type.SUBSCRIPTION,
                        BuySubscriptionResult.Type.BACK_IN_APP_BANNER -> {
                            viewModel.onSubscriptionResult(result)
                        }
                        BuySubscriptionResult.Type.THIRD_NUMBER_IN_APP_BANNER -> {
                            viewModel.onLockedNumberUpdated()
                        }
                        else -> {}
                    }
                }
            }
        }
        // The free-number dialog's OK takes the free number, which the list then shows.
        setResultListener(SmsFromFreeNumberKey.instance) { _, result -> if (result.isOk()) viewModel.onFreeNumberTaken() }
    }

    override fun setupCallbacks() = with(binding) {
        vTitleBar.setOnBackClickListener { viewModel.onBack() }
        btnGetNewNumber.setOnClickListener { viewModel.getNumber() }
        selectFreeNumber.setOnClickListener {
            // The radio button's checked state is read when the click happens.
            viewModel.saveFavoriteNumber(binding.rbNumber.isChecked)
        }
        rbNumber.setOnClickListener {
            viewModel.updateMyNumberIsFavoriteState()
        }
        getFreeNumber.setOnClickListener {
            viewModel.getFreeNumber()
        }
        // The adapter is attached here, after the binding exists, so the list gets its adapter
        // when callbacks are set up.
        binding.rvNumbers.adapter = adapter
    }

    override fun setupViews() {}

    override fun initDependencies() = Unit

    override fun initLaunchState() = Unit

    override fun initViews() {
        launchInViewLifecycle {
            UserNumbersSetupCollector(
                this,
                this@UserNumbersFragment
            ).setupData()
        }
    }

    override fun setupStatusBar() {
        updateStatusBar()
    }

    override fun setupNavigationBar() {
        updateNavigationBar()
    }

    /**
     * numbersAdapter is cleared only after the base class has torn down the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        numbersAdapter = null
    }
}
