/*
 * Shows a SolleBex banner for buying credits and chooses the placement from the CreditsSource in
 * CreditsArgs. If the banner fails or is closed, it falls back to the plain credits screen through
 * openCredits. The view model's closeEvent and an OK result both end the flow with
 * SubscriptionSource.CREDITS. setupCallbacks starts the SolleBex request, and a banner that
 * arrives is put into fragmentContainer.
 */
package com.belrelix.second.phone.feature.subscription.ui.sn

import android.os.Build
import androidx.fragment.app.commit
import by.kirich1409.viewbindingdelegate.viewBinding
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.subscription.ui.credits.CreditsArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber
import unnamed.BaseViewModelFragment
import unnamed.CreditsSource
import unnamed.FragmentSnDynamicSubscriptionBinding
import unnamed.HtmlBannerFragment
import unnamed.ResultCode
import unnamed.SolleBexApp
import unnamed.SolleBexCallback
import unnamed.SnCreditsViewModel
import unnamed.SnCreditsSetupCoroutine
import unnamed.SubscriptionSource
import unnamed.applyFullscreenSystemBars
import unnamed.debug
import unnamed.error
import unnamed.finishSignal
import unnamed.launchInLifecycle
import unnamed.whenResultOk

class SnCreditsFragment : BaseViewModelFragment<SnCreditsViewModel>(R.layout.fragment_sn_credits) {

    @Suppress("DEPRECATION")
    override val viewModel: SnCreditsViewModel by viewModel {
        val bundle = requireArguments()
        parametersOf(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("CreditsArgs", CreditsArgs::class.java)
            } else {
                bundle.getParcelable<CreditsArgs>("CreditsArgs")
            }
        )
    }

    override val navigator get() = binding
    val binding by viewBinding(FragmentSnDynamicSubscriptionBinding::bind)

    override fun initViews() {
        launchInLifecycle {
            // Every close event ends the flow the same way, whatever the event carries.
            viewModel.closeEvent.collect { finishSignal(SubscriptionSource.CREDITS) }
        }
        // The content fades in once the banner is in it; the loader shows while a purchase runs.
        launchInLifecycle { SnCreditsSetupCoroutine(this@SnCreditsFragment)(this) }
    }

    override fun setupSystemBars() {
        applyFullscreenSystemBars()
    }

    override fun setupInsets() = Unit

    override fun initDependencies() = Unit

    override fun initLaunchState() = Unit

    override fun setupCallbacks() {
        // SolleBexApp must be started before this fragment runs; otherwise error() throws
        // IllegalStateException while the callbacks are set up.
        if (SolleBexApp.instance != null) {
            // SolleBex placement for the screen that opened the credits
            val placementName = when (viewModel.args.source) {
                CreditsSource.ACCOUNT -> "account_get_credits"
                CreditsSource.SHOW -> "show_get_credits"
            }

            // The callback object captures this fragment, so its banner and failure handling act
            // on this fragment's childFragmentManager and view model.
            SolleBexApp.start(placementName, object : SolleBexCallback {

                override fun onFailure(e: Exception?) {
                    // Timber.tag sets the tag only for the next log call, so each callback sets it
                    // again before logging.
                    Timber.tag(TAG)
                    Timber.error(e)
                    // A failed request, including one where e is null, takes the user straight to
                    // the credits screen.
                    viewModel.openCredits()
                }

                override fun onShowBannerFragment(event: String, url: String?, bannerFragment: HtmlBannerFragment) {
                    Timber.tag(TAG)
                    Timber.debug("onShowBannerFragment: event=$event bannerUrl=$url")

                    // replace removes any banner already in fragmentContainer, so a second
                    // onShowBannerFragment swaps banners instead of stacking them.
                    childFragmentManager.commit {
                        replace(R.id.fragmentContainer, bannerFragment, TAG_BANNER)
                    }
                    // The banner is on screen: the screen stays on it instead of moving to the
                    // credits screen after five seconds.
                    viewModel.isLoading.value = false

                    // Each close event from this banner opens the credits screen; the collection
                    // is bound to this fragment's lifecycle.
                    launchInLifecycle {
                        bannerFragment.closeEvents.collect { viewModel.openCredits() }
                    }
                }

                // Review requests are only logged; no dialog or store page is opened here.
                override fun onShowNativeReviewDialog() {
                    Timber.tag(TAG)
                    Timber.debug("onShowNativeReviewDialog")
                }

                override fun onShowGooglePlayReviewPage() {
                    Timber.tag(TAG)
                    Timber.debug("onShowGooglePlayReviewPage")
                }
            })
        } else {
            error("SolleBex need to be initialized")
        }
    }

    override fun bindData() {
        // An OK result ends the flow with the same source as closeEvent.
        whenResultOk(ResultCode.OK, this) { finishSignal(SubscriptionSource.CREDITS) }
    }

    companion object {
        /**
         * TAG labels every log call made from the SolleBex callbacks.
         */
        private const val TAG = "SnCreditsFragment"
        private const val TAG_BANNER = "BannerFragment"
    }
}
