package com.belrelix.second.phone.core.ui.base

import androidx.annotation.LayoutRes
import unnamed.BaseViewModel
import unnamed.BaseViewModelFragment

/**
 * Base of the onboarding and sign-in screens: a view-model fragment whose set-up is split into
 * small hooks. Views and toolbar are set up first, then listeners and result listeners, then the
 * view model is observed; each hook does nothing unless a screen overrides it.
 */
abstract class BaseFragment<Vm : BaseViewModel>(@LayoutRes layoutId: Int) : BaseViewModelFragment<Vm>(layoutId) {

    open fun onInitialize() {}
    open fun onRelease() {}
    open fun setupToolbar() {}
    open fun setupUi() {}
    open fun setupPager() {}
    open fun setupWindowInsets() {}
    open fun applyWindowInsets() {}
    open fun setupListeners() {}
    open fun setupClickListeners() {}
    open fun setupFragmentResultListener() {}
    open fun observeDialogs() {}
    open fun setupObservers() {}
    open fun observeViewModel() {}
    open fun observeState() {}
    open fun setupData() {}
    open fun onFragmentStopped() {}

    override fun initDependencies() {
        onInitialize()
    }

    /** These screens keep no launch state; navigation needs nothing reset before it runs. */
    override fun initLaunchState() = Unit

    override fun initViews() {
        setupToolbar()
        setupUi()
        setupViews()
        setupPager()
        setupInsets()
        setupWindowInsets()
    }

    override fun setupCallbacks() {
        setupListeners()
        setupClickListeners()
        setupFragmentResultListener()
        observeDialogs()
    }

    override fun bindData() {
        setupObservers()
        observeViewModel()
        observeState()
        setupData()
    }

    /**
     * The back press: a core view model carries out its default action (its onBackPressed, which
     * these screens override); any other view model goes back.
     */
    override fun refresh() {
        val screenViewModel = viewModel as? com.belrelix.second.phone.core.ui.base.BaseViewModel
        if (screenViewModel != null) screenViewModel.dispatchDefaultAction() else super.refresh()
    }

    override fun onStop() {
        super.onStop()
        onFragmentStopped()
    }

    override fun onDestroyView() {
        onRelease()
        super.onDestroyView()
    }
}
