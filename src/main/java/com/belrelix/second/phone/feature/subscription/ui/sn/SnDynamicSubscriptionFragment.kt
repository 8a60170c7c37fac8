/*
 * Hosts a dynamic subscription screen whose content is a SolleBex HTML banner. The view model
 * receives the DynamicSubscriptionArgs that createArguments stores under the
 * "DynamicSubscriptionArgs" key. setupCallbacks launches SnDynamicSubscriptionSetupDataCoroutine.
 * BannerCallback then places a shown banner into R.id.content, reports it to the view model and
 * forwards the banner's close events. The flow ends either on the view model's closeEvent, with
 * the source that event carries, or on an OK result, with FIRST_SUBSCRIPTION_DYNAMIC.
 */
package com.belrelix.second.phone.feature.subscription.ui.sn

import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import by.kirich1409.viewbindingdelegate.viewBinding
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.subscription.ui.DynamicSubscriptionArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.parametersOf
import unnamed.BaseViewModelFragment
import unnamed.DynamicSubscriptionViewModel2
import unnamed.FragmentSnDynamicSubscriptionBinding
import unnamed.HtmlBannerFragment
import unnamed.ResultCode
import unnamed.ScreenKind
import unnamed.SnDynamicSubscriptionSetupDataCoroutine
import unnamed.SolleBexCallback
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
            // The source comes from each event, so the view model decides which source the flow
            // ends with.
            viewModel.closeEvent.collect { source -> finishSignal(source) }
        }
    }

    override fun setupSystemBars() {
        applyFullscreenSystemBars()
    }

    override fun setupInsets() = Unit

    override fun initDependencies() = Unit

    override fun initLaunchState() = Unit

    override fun setupCallbacks() {
        // The setup object is cast to a suspend CoroutineScope block so launchInLifecycle can run
        // it; if the object is not one, the cast throws ClassCastException at run time.
        launchInLifecycle(SnDynamicSubscriptionSetupDataCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** What SolleBex answers for the banner asked for at [loadStartTime]. */
    internal inner class BannerCallback(private val loadStartTime: Instant) : SolleBexCallback {
        /**
         * A failure is only logged; the view model is not told.
         */
        override fun onFailure(e: Exception?) {
            Timber.tag(TAG).e(e)
        }

        override fun onShowBannerFragment(event: String, url: String?, bannerFragment: HtmlBannerFragment) {
            // The log gives the time from loadStartTime to now; a banner shown 1.25 s after the
            // request logs 1250 ms.
            Timber.tag(TAG).d("onShowBannerFragment: event=$event bannerUrl=$url in ${Duration.between(loadStartTime, Instant.now()).toMillis()} ms")
            // The banner replaces whatever R.id.content holds, and TAG_BANNER makes it findable in
            // childFragmentManager.
            childFragmentManager.commit { replace(R.id.content, bannerFragment, TAG_BANNER) }
            // The view model is told after the transaction is committed, which does not mean the
            // banner is already attached.
            viewModel.onBannerShown()
            // Each close event of this banner is passed on as onBannerClosed, for as long as the
            // fragment's lifecycle keeps the collection alive.
            launchInLifecycle { bannerFragment.closeEvents.collect { viewModel.onBannerClosed() } }
        }

        override fun onShowNativeReviewDialog() {
            Timber.tag(TAG).d("onShowNativeReviewDialog")
        }

        override fun onShowGooglePlayReviewPage() {
            Timber.tag(TAG).d("onShowGooglePlayReviewPage")
        }
    }

    override fun bindData() {
        // An OK result always reports FIRST_SUBSCRIPTION_DYNAMIC, whatever source the arguments
        // carried.
        whenResultOk(ResultCode.OK, this) { finishSignal(SubscriptionSource.FIRST_SUBSCRIPTION_DYNAMIC) }
    }

    companion object {
        private const val TAG = "SnDynamicSubscription"
        private const val TAG_BANNER = "BannerFragment"

        /**
         * The key must match the one the viewModel delegate reads; if it differs, the view model
         * receives null arguments.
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
