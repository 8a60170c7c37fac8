/*
 * Shows a searchable list of states or areas for the number feature, backed by an
 * AreaSelectViewModel that Koin builds from the NewSelectStateArgs stored under "ARGS". Typing in
 * the search view goes to onQueryChanged, tapping a row goes to onStateSelected with the row id,
 * and the back button pops the parent back stack. The list adapter is bound to the fragment
 * lifecycle, and state observation runs in a coroutine tied to the view lifecycle.
 */
package com.belrelix.second.phone.feature.number.ui.v2.state

import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.marginBottom
import androidx.core.view.marginTop
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.number.ui.databinding.FragmentNewSelectStateBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.AreaSelectViewModel
import unnamed.BaseViewModelFragment
import unnamed.Identifiable
import unnamed.LifecycleAdapterDelegate
import unnamed.NewStatesAdapter
import unnamed.ObserveStateContinuation
import unnamed.configureWindow

class NewSelectStateFragment : BaseViewModelFragment<AreaSelectViewModel>(
    layoutResId = R.layout.fragment_new_select_state,
) {

    /**
     * requireArguments throws if the fragment has no arguments; a missing "ARGS" entry yields
     * null, which is still passed to parametersOf.
     */
    override val viewModel: AreaSelectViewModel by viewModel {
        val bundle = requireArguments()
        parametersOf(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("ARGS", NewSelectStateArgs::class.java)
            } else {
                bundle.getParcelable<NewSelectStateArgs>("ARGS")
            }
        )
    }
    /**
     * The view binding itself acts as the navigator expected by the base class.
     */
    override val navigator get() = binding
    val binding by viewBinding(FragmentNewSelectStateBinding::bind)
    internal val adapter by LifecycleAdapterDelegate(this) { NewStatesAdapter(::onStateClicked) }

    override fun refresh() {
        // The window is configured before the base refresh runs.
        configureWindow()
        super.refresh()
    }

    override fun initViews() {
        // This coroutine is cancelled when the view is destroyed, so observation stops with the
        // view.
        viewLifecycleOwner.lifecycleScope.launch {
            ObserveStateContinuation(this@NewSelectStateFragment)()
        }
    }

    fun getViewModel2(): AreaSelectViewModel = viewModel

    override fun initDependencies() = Unit
    override fun initLaunchState() = Unit
    override fun setupViews() = Unit

    override fun setupCallbacks() = with(binding) {
        // Drop the horizontal margins of the search hint, keeping the vertical ones
        val lytSearchHint = vSearch.findViewById<TextView>(R.id.lytSearchHint)
        val topMarginTmp = lytSearchHint.marginTop
        val bottomMarginTmp = lytSearchHint.marginBottom
        (lytSearchHint.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.leftMargin = 0
            params.topMargin = topMarginTmp
            params.rightMargin = 0
            params.bottomMargin = bottomMarginTmp
            lytSearchHint.layoutParams = params
        }
        ivBack.setOnClickListener { parentFragmentManager.popBackStack() }
        vSearch.setTextChangeListener { viewModel.onQueryChanged(it) }
        rvStates.adapter = adapter
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    private fun onStateClicked(state: Identifiable<String>): Boolean {
        // Only the item id is sent to the view model, and true is always returned to the adapter.
        viewModel.onStateSelected(state.id)
        return true
    }

    companion object
}
