/*
 * Shows a selectable list of countries backed by NewSelectNumberCountryViewModel, which Koin
 * builds from the Parcelable arguments in this fragment's bundle. The view model's countries flow
 * is collected on the view lifecycle and each emitted list is submitted to the adapter. A tap on a
 * country goes through CountrySelectedHandler to countrySelected. Both the back icon and the root
 * view call exitBtnClick, and the back icon is shown only when has2fa is true. refresh first
 * passes this fragment to DialogListenerFactory.configureWindow, then defers to the base class.
 */
package com.belrelix.second.phone.feature.number.ui.v2.country

import android.os.Build
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.belrelix.second.phone.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseViewModelFragment
import unnamed.EmptyDismissListener as DialogListenerFactory
import unnamed.FragmentNewSelectCountryBinding
import unnamed.Identifiable
import unnamed.NewSelectNumberCountriesAdapter
import unnamed.NewSelectNumberCountryViewModel
import unnamed.adapterDelegate

class NewSelectNumberCountryFragment
  : BaseViewModelFragment<NewSelectNumberCountryViewModel>(R.layout.fragment_new_select_country) {

    // On API 33 and up the typed getParcelable is used; below that, the deprecated untyped form.
    // requireArguments throws if no bundle was set.
    override val viewModel by viewModel<NewSelectNumberCountryViewModel> {
        parametersOf(
            requireArguments().run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelable(ARGS, NewSelectNumberCountryArgs::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    getParcelable<NewSelectNumberCountryArgs>(ARGS)
                }
            }
        )
    }

    override val navigator get() = binding
    private val binding by viewBinding(FragmentNewSelectCountryBinding::bind)

    private val adapter by adapterDelegate {
        NewSelectNumberCountriesAdapter(
            onCountryClicked = CountrySelectedHandler(this)
        )
    }

    override fun refresh() {
        DialogListenerFactory.configureWindow(this)
        super.refresh()
    }

    override fun initDependencies() = Unit

    override fun initViews() {
        // The view lifecycle scope cancels this collection when the view is destroyed, so a
        // recreated view starts a fresh one.
        viewLifecycleOwner.lifecycleScope.launch { setData() }
    }

    override fun setupViews() = Unit

    override fun initLaunchState() = Unit

    override fun setupCallbacks() {
        with(binding) {
            // has2fa is read once here, so the icon's visibility does not change while this view
            // exists.
            ivBack.isVisible = viewModel.has2fa
            ivBack.setOnClickListener { viewModel.exitBtnClick() }
            root.setOnClickListener { viewModel.exitBtnClick() }
            rvCountries.adapter = adapter
        }
    }

    private suspend fun setData() {
        viewModel.countries
            .collectLatest { adapter.submitList(it) }
    }

    // A named function object in place of a lambda, so it can reach the fragment's view model
    // through the stored receiver.
    private class CountrySelectedHandler(
        private val receiver: NewSelectNumberCountryFragment
    ) : (Identifiable<String?>) -> Boolean {

        override fun invoke(item: Identifiable<String?>): Boolean {
            // The cast requires a non-null id; a null id throws here. The handler always returns
            // true to the adapter.
            receiver.viewModel.countrySelected(item.id as String)
            return true
        }
    }

    companion object {
        private const val ARGS = "ARGS"
    }
}
