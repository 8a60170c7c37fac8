/*
 * Shows a list of countries during verification and passes the chosen one to the view model. The
 * view binding validates four children before wrapping the root together with the list and the
 * title bar. The adapter sends item clicks to onCountrySelectedHandler, and initViews starts
 * CountriesStateCollector in the scope taken from viewLifecycleOwner. A click launches
 * CountrySelectionJob with the country's id in the view model's scope, separate from the view's
 * scope. Window configuration runs before the base refresh.
 */
package com.belrelix.second.phone.verification.ui.country

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.view.SpaceNavigationBarView
import com.belrelix.second.phone.core.ui.view.title.TitleBarView
import unnamed.BaseViewModelFragment
import unnamed.CountriesStateCollector
import unnamed.CountrySelectionJob
import unnamed.EmptyViewBindingCallback
import unnamed.FragmentVerificationCountrySelectBinding
import unnamed.Identifiable
import unnamed.LifecycleAdapterDelegate
import unnamed.VerificationTitleBarBackListener as TitleBarBackListener
import unnamed.VerificationCountriesAdapter
import unnamed.VerificationCountrySelectionViewModel
import unnamed.applyNavigationBarAppearance
import unnamed.applyStatusBarAppearance
import unnamed.configureWindow
import androidx.viewbinding.ViewBindings
import unnamed.fragmentScope
import unnamed.launchCoroutine
import unnamed.lifecycleScope
import unnamed.resolveViewModel
import unnamed.throwError
import by.kirich1409.viewbindingdelegate.viewBinding
import unnamed.viewModelScope

class VerificationCountrySelectionFragment :
    BaseViewModelFragment<VerificationCountrySelectionViewModel>(R.layout.fragment_verification_country_select) {

    /**
     * Created on first access without locking, so that access must stay on one thread.
     * resolveViewModel receives this fragment's store, its default extras and fragmentScope().
     */
    override val viewModel: VerificationCountrySelectionViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val store = viewModelStore
        val extras = defaultViewModelCreationExtras
        resolveViewModel(VerificationCountrySelectionViewModel::class, store, extras, fragmentScope(), null)
    }

    /**
     * Reading navigator builds the binding on first access, which calls requireView, so the view
     * must already exist.
     */
    override val navigator get() = binding

    private val binding by viewBinding(bindingFactory@{ fragment: Fragment ->
        val view = fragment.requireView()
        // Tracks the view that is checked, so a missing one can be reported.
        var id = R.id.navigationBarSpace
        // Checks navigationBarSpace, progressIndicator, rvCountries and titleBar in that order,
        // and the first missing one decides the ID named in the error. The first two are only
        // checked and are not kept in the binding.
        if (ViewBindings.findChildViewById<SpaceNavigationBarView>(view, R.id.navigationBarSpace) != null) {
            id = R.id.progressIndicator
            val progressView = ViewBindings.findChildViewById<View>(view, R.id.progressIndicator)
            if (progressView != null) {
                // The progress indicator must be a FrameLayout.
                progressView as FrameLayout
                id = R.id.rvCountries
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvCountries)
                if (recyclerView != null) {
                    id = R.id.titleBar
                    val titleBar = ViewBindings.findChildViewById<TitleBarView>(view, R.id.titleBar)
                    if (titleBar != null) {
                        return@bindingFactory FragmentVerificationCountrySelectBinding(
                            view as ConstraintLayout,
                            recyclerView,
                            titleBar
                        )
                    }
                }
            }
        }
        throwError("Missing required view with ID: " + view.resources.getResourceName(id))
    }, EmptyViewBindingCallback.DEFAULT)

    /**
     * Every click on an item is forwarded to onCountrySelectedHandler with the clicked item.
     */
    internal val adapter by LifecycleAdapterDelegate(this) {
        VerificationCountriesAdapter(
            itemClickHandler = ::onCountrySelectedHandler
        )
    }

    override fun initDependencies() = Unit

    override fun initLaunchState() = Unit

    override fun refresh() {
        configureWindow()
        super.refresh()
    }

    override fun initViews() {
        // The collector is bound to this fragment and started in the scope of viewLifecycleOwner
        // rather than of the fragment instance.
        launchCoroutine(viewLifecycleOwner.lifecycleScope, null, null, CountriesStateCollector(this, null), 3)
    }

    override fun setupStatusBar() {
        applyStatusBarAppearance()
    }

    override fun setupNavigationBar() {
        applyNavigationBarAppearance()
    }

    override fun setupCallbacks() = with(binding) {
        titleBar.setOnBackClickListener(TitleBarBackListener(this@VerificationCountrySelectionFragment))
        // The adapter attached here is the one built by LifecycleAdapterDelegate, so the list and
        // the click routing share one instance.
        rvCountries.adapter = adapter
    }

    private fun onCountrySelectedHandler(country: Identifiable<String>): Boolean {
        val viewModel = viewModel
        // The id is read as a String and handed unchanged to CountrySelectionJob.
        val id = country.id as String
        // The job goes to the view model's scope, not to the view lifecycle scope used for
        // collecting, and the handler returns true whatever the job later does.
        launchCoroutine(viewModel.viewModelScope, null, null, CountrySelectionJob(id, viewModel, null), 3)
        return true
    }
}
