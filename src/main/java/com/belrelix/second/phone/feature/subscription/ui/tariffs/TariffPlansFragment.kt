/*
 * Tariff plans screen: a Koin-supplied view model plus view binding, where view setup starts a
 * collector inside a view-lifecycle launch and the click handlers forward back, swap and from/to
 * country taps to the view model.
 */
package com.belrelix.second.phone.feature.subscription.ui.tariffs

import by.kirich1409.viewbindingdelegate.viewBinding
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.subscription.ui.databinding.FragmentTariffPlansBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseViewModelFragment
import unnamed.TariffPlansSetupCollector
import com.belrelix.second.phone.feature.subscription.ui.tariffs.TariffPlansViewModel as TariffsViewModel
import unnamed.launchInViewLifecycle

class TariffPlansFragment : BaseViewModelFragment<TariffsViewModel>(R.layout.fragment_tariff_plans) {

    /**
     * Koin's viewModel() delegate resolves the instance lazily on first access.
     */
    override val viewModel: TariffsViewModel by viewModel()
    override val navigator get() = binding
    val binding by viewBinding(FragmentTariffPlansBinding::bind)

    override fun initViews() {
        launchInViewLifecycle {
            // The collector gets the fragment itself, so it can reach the binding and view model.
            TariffPlansSetupCollector(this@TariffPlansFragment).collect(this)
        }
    }

    /**
     * No dependency or launch-state work is needed, so these hooks are no-ops.
     */
    override fun initDependencies() = Unit

    override fun initLaunchState() = Unit

    override fun setupCallbacks() {
        with(binding) {
            // The listeners keep no local state and only forward each tap to the view model.
            vTitleBar.setOnBackClickListener { viewModel.onBackAction() }
            ivConversion.setOnClickListener { viewModel.revertResources() }
            lytCountryFrom.setOnClickListener { viewModel.getFromResources() }
            lytCountryTo.setOnClickListener { viewModel.getToResources() }
        }
    }
}
