/*
 * Builds a screen that shows the rewarded credit amount from
 * RemoteConfigRepository.rewardedCredits(), both as a plain number and inside a formatted
 * subtitle, and attaches click handlers to the skip and watch-ad buttons. Each handler is built
 * from this fragment and the value 1. The view model, binding and injected dependencies are all
 * resolved lazily through Koin and the view-binding delegate.
 */
package com.belrelix.second.phone.feature.number.ui.v2.credits

import by.kirich1409.viewbindingdelegate.viewBinding
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.feature.number.ui.databinding.FragmentPostPurchaseCreditsBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseViewModelFragment
import unnamed.ClickDispatcher
import unnamed.FragmentClickListener
import unnamed.RemoteConfigRepository
import unnamed.TimedActionController
import unnamed.UseCaseHolder
import unnamed.setModelText
import unnamed.rewardedCredits

internal class PostPurchaseCreditsFragment : BaseViewModelFragment<UseCaseHolder>(R.layout.fragment_post_purchase_credits) {

    override val viewModel by viewModel<UseCaseHolder>()
    private val binding by viewBinding(FragmentPostPurchaseCreditsBinding::bind)
    /**
     * The binding object itself serves as the navigator required by the base class.
     */
    override val navigator get() = binding
    /**
     * Declared internal rather than private, so other code in the module can reach it through this
     * fragment.
     */
    internal val creditsInteractor by inject<TimedActionController>()
    private val creditsRepository by inject<RemoteConfigRepository>()

    /**
     * The base class requires this hook, but this screen has nothing to set up in it.
     */
    override fun initDependencies() = Unit

    override fun initLaunchState() = Unit

    override fun setupCallbacks() {
        with(binding) {
            // The repository is asked twice, once here and once for the subtitle argument below.
            tvCreditsAmount.text = creditsRepository.rewardedCredits().toString()
            // The credit count is the only format argument for the message resource.
            tvSubtitle.setModelText(
                AlertText.TextResFormatted(
                    R.string.rewarded_ad_try_free_message,
                    listOf(creditsRepository.rewardedCredits())
                )
            )
            tvSkip.setOnClickListener(ClickDispatcher(this@PostPurchaseCreditsFragment, 1))
            btnWatchAd.setOnClickListener(FragmentClickListener(this@PostPurchaseCreditsFragment, 1))
        }
    }
}
