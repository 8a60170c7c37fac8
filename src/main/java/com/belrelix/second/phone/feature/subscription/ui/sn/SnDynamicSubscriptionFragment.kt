package com.belrelix.second.phone.feature.subscription.ui.sn

import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.subscription.ui.DynamicSubscriptionArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseViewModelFragment
import unnamed.DynamicSubscriptionViewModel2
import unnamed.FragmentSnDynamicSubscriptionBinding
import unnamed.ResultCode
import unnamed.ScreenKind
import unnamed.SubscriptionSource
import unnamed.applyFullscreenSystemBars
import unnamed.finishSignal
import unnamed.launchInLifecycle
import unnamed.whenResultOk

class SnDynamicSubscriptionFragment :
    BaseViewModelFragment<DynamicSubscriptionViewModel2>(R.layout.fragment_sn_dynamic_subscription) {

    @Suppress("DEPRECATION")
    override val viewModel: DynamicSubscriptionViewModel2 by viewModel {
        val bundle = requireArguments()
        parametersOf(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The key must match the one createArguments writes. The typed getParcelable
                // overload needs API 33.
                bundle.getParcelable("DynamicSubscriptionArgs", DynamicSubscriptionArgs::class.java)
            } else {
                bundle.getParcelable<DynamicSubscriptionArgs>("DynamicSubscriptionArgs")
            }
        )
    }

    override val navigator get() = binding
    val binding by viewBinding(FragmentSnDynamicSubscriptionBinding::bind)

    override fun initViews() {
        launchInLifecycle {
            // The view model decides the source reported when this screen closes.
            viewModel.closeEvent.collect { source -> finishSignal(source) }
        }
    }

    override fun setupSystemBars() {
        applyFullscreenSystemBars()
    }

    override fun setupInsets() = Unit

    override fun initDependencies() = Unit

    override fun initLaunchState() = Unit

    override fun bindData() {
        // An OK result always reports FIRST_SUBSCRIPTION_DYNAMIC, not the source the screen was
        // opened with.
        whenResultOk(ResultCode.OK, this) { finishSignal(SubscriptionSource.FIRST_SUBSCRIPTION_DYNAMIC) }
    }

    companion object {
        /**
         * Builds the bundle that the viewModel block reads back. tariffGroupId may be null.
         */
        fun createArguments(
            source: SubscriptionSource,
            type: ScreenKind,
            tariffGroupId: Int?
        ): Bundle = bundleOf("DynamicSubscriptionArgs" to DynamicSubscriptionArgs(source, type, tariffGroupId))

        /** The same arguments as the contacts tab asks for them (SubscriptionSourceArgs). */
        fun createBundle(source: SubscriptionSource, type: ScreenKind, tariffGroupId: Int?): Bundle =
            createArguments(source, type, tariffGroupId)
    }
}
