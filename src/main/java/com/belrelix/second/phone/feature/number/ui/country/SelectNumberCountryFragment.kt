/*
 * Presents a searchable country list and lets the user pick a country through a SelectionTracker.
 * The picked id is written into the view model's activeIndex. The view model is built from
 * SelectNumberCountryArgs in the arguments. The tracker is created in setupCallbacks, saved to and
 * restored from the instance state bundle, and released in onDestroyView.
 */
package com.belrelix.second.phone.feature.number.ui.country

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import by.kirich1409.viewbindingdelegate.viewBinding
import com.belrelix.second.phone.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseViewModelFragment
import unnamed.CountryAdapterCreator
import unnamed.CountrySearchCallback
import unnamed.ExcludeTagFilter
import unnamed.FragmentSelectCountryBinding
import unnamed.IdIndexer
import unnamed.LifecycleAdapterDelegate
import unnamed.RecyclerViewTouchResolver
import unnamed.SelectNumberCountryViewModel
import unnamed.SelectionObserver
import unnamed.withBackdrop

class SelectNumberCountryFragment : BaseViewModelFragment<SelectNumberCountryViewModel>(R.layout.fragment_select_country) {
    
    /**
     * API 33 and later use the typed getParcelable overload, and older releases use the untyped
     * one. requireArguments throws when no arguments are set.
     */
    override val viewModel: SelectNumberCountryViewModel by viewModel {
        val bundle = requireArguments()
        parametersOf(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(ARGS, SelectNumberCountryArgs::class.java)
            } else {
                bundle.getParcelable<SelectNumberCountryArgs>(ARGS)
            }
        )
    }
    
    override val navigator get() = binding
    private val binding by viewBinding(FragmentSelectCountryBinding::bind)
    private val adapter by LifecycleAdapterDelegate(this, CountryAdapterCreator(this))
    /**
     * This is internal so SelectedCountryPredicate can read the selection. It stays null until
     * setupCallbacks runs and becomes null again after the view is destroyed.
     */
    internal var selectionTracker: SelectionTracker<String>? = null
    
    override fun refresh() {
        withBackdrop()
        super.refresh()
    }
    
    override fun initViews() {
        viewLifecycleOwner.lifecycleScope.launch { viewModel.setupData() }
    }
    
    override fun initDependencies() {
        // no implementation
    }
    
    override fun initLaunchState() {
        // no implementation
    }
    
    override fun setupViews() {
        // no implementation
    }
    
    override fun setupCallbacks() {
        with(binding) {
            ivBack.setOnClickListener { viewModel.onBack() }
            btnContinue.setOnClickListener { viewModel.onContinue() }
            root.setOnClickListener { dismiss() }
            vSearch.setTextChangeListener(CountrySearchCallback(this@SelectNumberCountryFragment))
            
            // SelectionTracker.Builder requires the RecyclerView to already have an adapter, so
            // this assignment has to come before the tracker is built.
            rvCountries.adapter = adapter
            
            // Keys are country id strings kept with string storage. ExcludeTagFilter, passed as
            // the selection predicate, decides which items may be selected.
            val tracker = SelectionTracker
                .Builder(
                    TRACKER_COUNTRY_SELECTION,
                    rvCountries,
                    IdIndexer(adapter),
                    RecyclerViewTouchResolver(rvCountries),
                    StorageStrategy.createStringStorage()
                )
                .withSelectionPredicate(ExcludeTagFilter())
                .build()
            selectionTracker = tracker
            tracker.addObserver(SelectionObserver(tracker, this@SelectNumberCountryFragment::onSelectionChanged))
        }
    }
    
    private fun onSelectionChanged(countryId: String) {
        withBackdrop()
        viewModel.activeIndex.update { countryId }
    }
    
    override fun onSaveInstanceState(outState: Bundle) {
        // The tracker writes its selection into the same bundle. When the tracker is null, nothing
        // is saved for it.
        selectionTracker?.onSaveInstanceState(outState)
        
        super.onSaveInstanceState(outState)
    }
    
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // If the tracker has not been built at this point, the saved selection is not restored.
        selectionTracker?.onRestoreInstanceState(savedInstanceState)
        
        super.onViewStateRestored(savedInstanceState)
    }
    
    override fun onDestroyView() {
        // Dropping the reference keeps the tracker, which holds the RecyclerView, from outliving
        // the view. After this, SelectedCountryPredicate reports no item as selected.
        selectionTracker = null
        super.onDestroyView()
    }
    
    companion object {
        const val ARGS = "ARGS"
        const val TRACKER_COUNTRY_SELECTION = "countrySelection"
    }
}
