/*
 * A screen where the user searches a list of states, picks one, and continues or goes back. The
 * fragment's arguments bundle holds a SelectStateArgs, which provideArgs passes as Koin parameters
 * when the view model is created. Search text goes to viewModel.filterList. Selection changes go
 * through the SelectionTracker into viewModel.selectedState, and the adapter asks isStateSelected
 * to draw each row. The tracker exists only between setupCallbacks and onDestroyView, and its
 * selection is saved and restored with the fragment's instance state.
 */
package com.belrelix.second.phone.feature.number.ui.state

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import by.kirich1409.viewbindingdelegate.viewBinding
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.number.ui.databinding.FragmentSelectStateBinding
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseViewModelFragment
import unnamed.Identifiable
import unnamed.IdIndexer
import unnamed.LifecycleAdapterDelegate
import unnamed.RecyclerViewTouchResolver
import unnamed.SelectStateSetupContinuation
import unnamed.StatesAdapter
import unnamed.navigationViewModel
import unnamed.SelectStateViewModel
import unnamed.SelectionChangedObserver
import unnamed.hideKeyboard

class SelectStateFragment : BaseViewModelFragment<SelectStateViewModel>(R.layout.fragment_select_state) {

    override val viewModel: SelectStateViewModel by viewModel { provideArgs(this) }
    override val navigator get() = binding
    internal val binding by viewBinding(FragmentSelectStateBinding::bind)
    /**
     * The adapter reads the selection through isStateSelected, so every row shows as unselected
     * while the tracker is null.
     */
    internal val adapter by LifecycleAdapterDelegate(this) { StatesAdapter(::isStateSelected) }
    /**
     * This is nullable because a new tracker is built for each view and dropped when that view is
     * destroyed.
     */
    private var selectionTracker: SelectionTracker<String>? = null

    override fun refresh() {
        hideKeyboard()
        super.refresh()
    }

    override fun initDependencies() = Unit

    override fun initViews() {
        // Running in the view lifecycle scope ties this call to the view, so it is cancelled when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            navigationViewModel.selectState()
        }
    }

    override fun initLaunchState() = Unit

    override fun setupViews() = Unit

    override fun setupCallbacks() {
        binding.btnContinue.setOnClickListener(::onContinueClick)
        binding.ivBack.setOnClickListener(::onBackClick)
        binding.vSearch.setTextChangeListener { viewModel.filterList(it) }
        // The adapter is attached before the tracker is built on the same RecyclerView.
        binding.rvStates.adapter = adapter
        // Keys are item id strings, and StorageStrategy.createStringStorage lets the selection be
        // written into a Bundle.
        selectionTracker = SelectionTracker.Builder(
            TRACKER_KEY,
            binding.rvStates,
            IdIndexer(adapter),
            RecyclerViewTouchResolver(binding.rvStates),
            StorageStrategy.createStringStorage(),
        ).withSelectionPredicate(
            object : SelectionTracker.SelectionPredicate<String>() {
                // Returning nextState allows selecting and refuses deselecting. If "A" is chosen
                // and tapped again, it stays selected, so a choice can only be replaced, never
                // cleared.
                override fun canSetStateForKey(key: String, nextState: Boolean) =
                    nextState
                override fun canSetStateAtPosition(position: Int, nextState: Boolean) =
                    nextState
                // Only one key can be selected, so choosing "B" after "A" leaves only "B"
                // selected.
                override fun canSelectMultiple() = false
            }
        ).build().apply {
            addObserver(SelectionChangedObserver(this, ::onSelectionChanged))
        }
    }

    fun getViewModel2(): SelectStateViewModel = viewModel

    private fun onSelectionChanged(id: String) {
        hideKeyboard()
        // The new id replaces whatever value selectedState held before.
        viewModel.selectedState.update { id }
    }

    /**
     * This returns false when the tracker is null or when its selection does not contain the
     * item's id.
     */
    private fun isStateSelected(item: Identifiable<String>): Boolean =
        selectionTracker?.selection?.contains(item.id) == true

    private fun onBackClick(view: View) {
        view.hideKeyboard()
        navigationViewModel.backToSelectTariff()
    }

    private fun onContinueClick(view: View) {
        view.hideKeyboard()
        navigationViewModel.showSetupContinuation(SelectStateSetupContinuation)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saving the selection lets the chosen state survive recreation. Nothing is saved if the
        // tracker is null.
        selectionTracker?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // On first creation savedInstanceState is null, and it is passed to the tracker as is.
        selectionTracker?.onRestoreInstanceState(savedInstanceState)
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onDestroyView() {
        // Clearing the tracker keeps it from outliving the view it was bound to.
        selectionTracker = null
        super.onDestroyView()
    }

    companion object {
        private const val ARGS = "ARGS"
        private const val TRACKER_KEY = "stateSelection"

        /**
         * requireArguments throws if the fragment has no arguments. A bundle without an ARGS entry
         * yields a null SelectStateArgs parameter.
         */
        fun provideArgs(fragment: SelectStateFragment) = parametersOf(
            fragment.requireArguments().let { bundle ->
                // The typed getParcelable overload exists only from API 33 on
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(ARGS, SelectStateArgs::class.java)
                } else {
                    bundle.getParcelable<SelectStateArgs>(ARGS)
                }
            }
        )
    }
}
