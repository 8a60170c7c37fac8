/*
 * Shows the debug rows from DebugViewModel in a RecyclerView that is the fragment's own root view.
 * Switch, input and button actions go back through the adapter's callbacks.
 */
package com.belrelix.second.phone.feature.debug.ui

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.belrelix.second.phone.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseViewModelFragment
import unnamed.LifecycleAdapterDelegate
import unnamed.launchInViewLifecycle

/** The debug screen, opened by a long press on the home tab's settings icon: the view model's rows. */
class DebugFragment : BaseViewModelFragment<DebugViewModel>(R.layout.debug_fragment) {

    override val viewModel: DebugViewModel by viewModel()

    override val navigator get() = ViewBinding { requireView() }

    private val adapter by LifecycleAdapterDelegate(this) {
        DebugAdapter(viewModel::switchClick, ::onTextSubmit, viewModel::onButtonClick)
    }

    override fun initDependencies() {}

    override fun initLaunchState() {}

    override fun initViews() {
        (requireView() as RecyclerView).adapter = adapter
    }

    override fun bindData() {
        launchInViewLifecycle { viewModel.debugItems.collect(adapter::submitList) }
    }

    fun onTextSubmit(item: DebugItem.InputItem, text: String) {
        // Launched in viewModelScope, so the work is tied to the view model and not to the
        // fragment's view.
        viewModel.viewModelScope.launch { TextSubmitContinuation(item, viewModel, text) }
    }
}
