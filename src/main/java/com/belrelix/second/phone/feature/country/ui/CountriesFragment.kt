/*
 * Country list screen whose view model is built through Koin from the CountriesArgs stored under
 * the "CountriesArgs" bundle key, and whose countries flow fills the adapter. Row selection is
 * held by a string-keyed SelectionTracker. Each change is written into the view model's
 * selectedCountry, and the adapter asks the tracker whether a row is selected.
 */
package com.belrelix.second.phone.feature.country.ui

import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import androidx.core.os.bundleOf
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import by.kirich1409.viewbindingdelegate.viewBinding
import com.belrelix.second.phone.R
import kotlinx.coroutines.flow.update
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import unnamed.BackClickListener
import unnamed.BaseViewModelFragment
import unnamed.CountriesContinueClickListener as ContinueClickListener
import unnamed.CountriesAdapter
import unnamed.CountriesClickListener
import unnamed.CountriesViewModel
import unnamed.EmptyDismissListener
import unnamed.FragmentCountriesBinding
import unnamed.IdIndexer
import unnamed.Identifiable
import unnamed.LifecycleAdapterDelegate
import unnamed.RecyclerViewTouchResolver
import unnamed.SearchTextChangeListener
import unnamed.SelectionChangeObserver
import unnamed.bindDependencies
import unnamed.launchInViewLifecycle
import unnamed.startLaunchState

internal class CountriesFragment : BaseViewModelFragment<CountriesViewModel>(R.layout.fragment_countries) {

    override val navigator get() = binding
    val binding by viewBinding(FragmentCountriesBinding::bind)

    override val viewModel: CountriesViewModel by lazy { createViewModel(this) }

    /**
     * The adapter gets isSelected so rows can query the tracker when they are bound.
     */
    private val adapter: CountriesAdapter by LifecycleAdapterDelegate(this) { CountriesAdapter(::isSelected) }

    /**
     * Null until setupCallbacks builds it, so every use goes through a safe call.
     */
    private var selectionTracker: SelectionTracker<String>? = null

    override fun refresh() {
        EmptyDismissListener.configureWindow(this)
        super.refresh()
    }

    override fun initViews() {
        launchInViewLifecycle {
            // Each emitted list replaces the adapter's content.
            viewModel.countries.collect { adapter.submitList(it) }
        }
    }

    override fun initDependencies() {
        bindDependencies()
    }

    override fun initLaunchState() {
        startLaunchState()
    }

    override fun setupCallbacks() {
        with(binding) {
            vTitleBar.setOnBackClickListener(BackClickListener(this@CountriesFragment))
            btnContinue.setOnClickListener(ContinueClickListener(this@CountriesFragment))
            root.setOnClickListener(CountriesClickListener(this@CountriesFragment))
            vSearch.setTextChangeListener(SearchTextChangeListener(this@CountriesFragment))

            // The adapter is attached first because SelectionTracker.Builder requires the
            // RecyclerView to already have one.
            rvCountries.adapter = adapter

            // The tracker id also keys its saved state, and string storage keeps selection keys as
            // the items' String ids, which isSelected relies on.
            selectionTracker = SelectionTracker.Builder(
                "tariffCountrySelection",
                rvCountries,
                IdIndexer(adapter),
                RecyclerViewTouchResolver(rvCountries),
                StorageStrategy.createStringStorage()
            ).withSelectionPredicate(
                SelectionPredicates.createSelectAnything()
            ).withPointerTooltypes(
                MotionEvent.TOOL_TYPE_MOUSE, MotionEvent.TOOL_TYPE_STYLUS
            ).build().also {
                it.addObserver(
                    SelectionChangeObserver(
                        it,
                        this@CountriesFragment::onSelectionChanged
                    )
                )
            }
        }
    }

    /**
     * The selection goes into the same bundle before the base class saves its state. Nothing is
     * saved if the tracker was never built.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        selectionTracker?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * This runs after the views exist, so the tracker is already built and can take back the
     * selection saved above.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        selectionTracker?.onRestoreInstanceState(savedInstanceState)
        super.onViewStateRestored(savedInstanceState)
    }

    /**
     * Returns false while no tracker exists.
     */
    private fun isSelected(item: Identifiable<String>): Boolean {
        return selectionTracker?.selection?.contains(item.id) ?: false
    }

    private fun onSelectionChanged(selection: String) {
        EmptyDismissListener.configureWindow(this)
        viewModel.selectedCountry.update { selection }
    }

    companion object {

        /**
         * The key here must match the one createViewModel reads.
         */
        fun createArguments(args: CountriesArgs): Bundle {
            return bundleOf(
                "CountriesArgs" to args
            )
        }

        @Suppress("DEPRECATION")
        private fun createViewModel(target: CountriesFragment): CountriesViewModel {
            // API 33 and up use the class-typed getParcelable. Older releases use the deprecated
            // untyped form, hence the suppression.
            val args = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                target.requireArguments()
                    .getParcelable("CountriesArgs", CountriesArgs::class.java)
            } else {
                target.requireArguments()
                    .getParcelable<CountriesArgs>("CountriesArgs")
            }
            // The args may be null and are passed to Koin as the view model's parameter.
            // requireArguments throws if there is no arguments bundle.
            return target.getViewModel<CountriesViewModel> { parametersOf(args) }
        }
    }
}
