/*
 * Shows a list of numbers to pick from, filling the adapter from viewModel.numbers and tracking
 * the choice with a SelectionTracker keyed by string ids. Each selection change goes into
 * viewModel.activeIndex. Results from the confirm and congratulation alerts arrive through
 * request-key listeners. The tracker is built in setupCallbacks, saved and restored with instance
 * state, and set to null when the view is destroyed, so any code that reads it must handle null.
 */
package com.belrelix.second.phone.feature.number.ui.number

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import by.kirich1409.viewbindingdelegate.viewBinding
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.number.ui.databinding.FragmentSelectNumberBinding
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseViewModelFragment
import unnamed.ConfirmNumberRequestKey
import unnamed.CongratsBoughtNumberRequestKey
import unnamed.DialogButtonType
import unnamed.EmptyDismissListener
import unnamed.IdIndexer
import unnamed.Identifiable
import unnamed.LifecycleAdapterDelegate
import unnamed.NumberSelectionPredicate
import unnamed.RecyclerViewTouchResolver
import unnamed.SelectNumberViewModel
import unnamed.SelectionObserverAdapter
import unnamed.setResultListener
import unnamed.setResultListenerWithCallback

internal class SelectNumberFragment : BaseViewModelFragment<SelectNumberViewModel>(R.layout.fragment_select_number) {

    override val navigator get() = binding
    private val binding by viewBinding(FragmentSelectNumberBinding::bind)
    /**
     * The adapter gets isNumberSelected as a callback, so the tracker decides whether an item is
     * selected.
     */
    private val adapter by LifecycleAdapterDelegate(this) { NumbersAdapter(::isNumberSelected) }
    /**
     * The view model receives the parsed arguments, which are null when the bundle has no
     * SelectNumberArgs under ARG_NUMBER.
     */
    override val viewModel by viewModel<SelectNumberViewModel> { parametersOf(getNumberArgs()) }

    private var selectionTracker: SelectionTracker<String>? = null

    override fun onResume() {
        super.onResume()
        // On resume, navigation to the country screen happens only while the view model reports
        // itself active.
        if (!viewModel.isActive) return

        viewModel.navigateToId(R.id.selectCountryFragment)
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        // The tracker writes its selection into the bundle before the base class saves the rest.
        selectionTracker?.onSaveInstanceState(bundle)
        super.onSaveInstanceState(bundle)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        selectionTracker?.onRestoreInstanceState(savedInstanceState)
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onDestroyView() {
        // With the tracker cleared, isNumberSelected returns false until setupCallbacks builds a
        // new one.
        selectionTracker = null
        super.onDestroyView()
    }

    override fun initDependencies() = Unit

    override fun initLaunchState() = Unit

    override fun initViews() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs in the view lifecycle scope, so it is cancelled when the view is
            // destroyed.
            viewModel.numbers.collect { numbers -> adapter.submitList(numbers) }
        }
    }

    override fun bindData() {
        setResultListenerWithCallback(ConfirmNumberRequestKey) { button -> onConfirmDialogButtonClick(button) }
        setResultListener(CongratsBoughtNumberRequestKey, this) { viewModel.onCongratsBoughtNumberClicked() }
    }

    override fun setupViews() = Unit

    override fun setupCallbacks() {
        binding.run {
            btnContinue.setOnClickListener { viewModel.onContinueClicked() }
            ivBack.setOnClickListener { viewModel.onBackClicked() }
            rvNumbers.adapter = adapter
            // String storage lets the selected ids be saved to and restored from the
            // instance-state bundle.
            selectionTracker = SelectionTracker.Builder(
                "numberSelection",
                rvNumbers,
                IdIndexer(adapter),
                RecyclerViewTouchResolver(rvNumbers),
                StorageStrategy.createStringStorage()
            )
                .withSelectionPredicate(NumberSelectionPredicate())
                .build()
                .also { it.addObserver(SelectionObserverAdapter(it, onSelect = ::onSelectionChanged)) }
        }
    }

    private fun onSelectionChanged(selected: String?) {
        EmptyDismissListener.configureWindow(fragment = this@SelectNumberFragment)
        // A null selection is stored as null in activeIndex.
        viewModel.activeIndex.update { selected }
    }

    private fun onConfirmDialogButtonClick(buttonType: DialogButtonType) {
        when (buttonType) {
            DialogButtonType.POSITIVE -> viewModel.buySelectedNumber()
            DialogButtonType.NEGATIVE -> Unit
            // Only positive and negative results are handled from the confirm alert; a neutral
            // result throws.
            DialogButtonType.NEUTRAL -> throw IllegalArgumentException()
        }
    }

    // Tells the adapter whether the item is part of the current selection.
    private fun isNumberSelected(item: Identifiable<String>): Boolean =
        selectionTracker?.isSelected(item.id) ?: false

    private fun getNumberArgs(): SelectNumberArgs? {
        val bundle = requireArguments()
        // From API 33 the typed getParcelable overload is used, and older versions use the
        // deprecated untyped call.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(ARG_NUMBER, SelectNumberArgs::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<SelectNumberArgs>(ARG_NUMBER)
        }
    }

    companion object {
        private const val ARG_NUMBER = "ARG_NUMBER"
    }
}
