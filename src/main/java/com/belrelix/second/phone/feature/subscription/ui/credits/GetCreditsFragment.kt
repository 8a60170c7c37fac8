/*
 * Shows a list of credit amounts and passes the user's choice to GetCreditsViewModel. The view
 * model is built from the CreditsArgs stored under the "CreditsArgs" argument key. Its items flow
 * fills the adapter, and each row click goes to onCreditsClick. When an OK result arrives, the
 * value it carries indexes the adapter, and that item is passed to selectAmount.
 */
package com.belrelix.second.phone.feature.subscription.ui.credits

import android.os.Build
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.belrelix.second.phone.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseViewModelFragment
import unnamed.CreditsAdapter
import unnamed.FragmentGetCreditsBinding
import unnamed.GetCreditsViewModel
import unnamed.LifecycleAdapterDelegate
import unnamed.ResultCode
import unnamed.applyDefaultInsets
import unnamed.applyDefaultSystemBars
import unnamed.whenResultOk

class GetCreditsFragment : BaseViewModelFragment<GetCreditsViewModel>(R.layout.fragment_get_credits) {

    @Suppress("DEPRECATION")
    override val viewModel: GetCreditsViewModel by viewModel {
        // The typed getParcelable exists only from API 33, so older releases use the untyped call,
        // which is deprecated; that is why the warning is suppressed.
        val bundle = requireArguments()
        parametersOf(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("CreditsArgs", CreditsArgs::class.java)
            } else {
                bundle.getParcelable<CreditsArgs>("CreditsArgs")
            }
        )
    }

    override val navigator get() = binding
    private val binding by viewBinding(FragmentGetCreditsBinding::bind)

    private val adapter by LifecycleAdapterDelegate(this) { CreditsAdapter(viewModel::onCreditsClick) }

    override fun initViews() {
        // Collecting in the view lifecycle scope cancels the job when the view is destroyed, so no
        // list is submitted after the view is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.items.collect { items -> adapter.submitList(items) }
        }
    }

    override fun setupSystemBars() {
        applyDefaultSystemBars()
    }

    override fun setupInsets() {
        applyDefaultInsets()
    }

    override fun setupViews() = Unit

    override fun initDependencies() = Unit

    override fun initLaunchState() = Unit

    override fun setupCallbacks() {
        with(binding) {
            vTitleBar.setOnBackClickListener { viewModel.goBack() }
            // The adapter is attached here; before this, lists from initViews are submitted to an
            // adapter that no RecyclerView shows yet.
            rvCreditsPurchases.adapter = adapter
        }
    }

    override fun bindData() {
        // The value delivered with an OK result is used as the adapter index; the item found there
        // becomes the selected amount.
        whenResultOk(ResultCode.OK, this) { viewModel.selectAmount(adapter[it]) }
    }

    companion object
}
