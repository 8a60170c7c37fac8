/*
 * Hosts the referral screen. It resolves its view model from the fragment's view model store and
 * dependency scope, and starts ReferralSetupCoroutine from initViews. It routes the title bar's
 * back click, the share button and the referral icon to the view model.
 */
package com.belrelix.second.phone.feature.referral.ui

import com.belrelix.second.phone.R
import unnamed.BaseViewModelFragment
import unnamed.BindingCallbacks
import unnamed.ReferralBinding
import unnamed.ReferralSetupCoroutine
import unnamed.ReferralViewModel
import unnamed.dependencyScope
import unnamed.launchInViewLifecycle
import unnamed.resolveViewModel
import unnamed.viewHolder

class ReferralFragment : BaseViewModelFragment<ReferralViewModel>(R.layout.fragment_referral) {

    override val viewModel: ReferralViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            ReferralViewModel::class,
            viewModelStore,
            defaultViewModelCreationExtras,
            dependencyScope(this),
            null
        )
    }

    override val navigator get() = binding
    val binding: ReferralBinding by viewHolder(ReferralBindingFactory(), BindingCallbacks)

    override fun initViews() {
        launchInViewLifecycle { ReferralSetupCoroutine(this, this@ReferralFragment)() }
    }

    override fun initDependencies() = Unit

    override fun initLaunchState() = Unit

    override fun setupCallbacks() {
        // Reads the delegated binding once into a local instead of going through the delegate for
        // each listener.
        val binding = binding
        binding.vTitleBar.setOnBackClickListener { viewModel.navigateBack() }
        binding.btnShare.setOnClickListener { viewModel.onShareClick() }
        // The icon and the share button both trigger the same onShareClick.
        binding.referralIcon.setOnClickListener { viewModel.onShareClick() }
    }

    override fun onResume() {
        super.onResume()
        // Cleared on every resume, so the flag is false again each time the screen returns to the
        // foreground.
        viewModel.isReferralTaken = false
    }
}
