/*
 * Shows a subscription paywall as one page in a non-swipeable ViewPager2, fed by an adapter whose
 * button callbacks go straight to the view model. The view model is built from a parcelable read
 * out of the fragment arguments. Its page state drives both the adapter list and a progress
 * overlay. Paywall results arriving through a fragment result listener are passed back to the view
 * model. Window insets resize the top and bottom spacers, and the view binding comes from a
 * factory that looks up every required child and throws if one is missing.
 */
package com.belrelix.second.phone.feature.subscription.ui

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belrelix.second.phone.R
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseViewModelFragment
import unnamed.DynamicSubscriptionAdapter
import unnamed.DynamicSubscriptionViewModel
import unnamed.FragmentDynamicSubscriptionBinding
import unnamed.LifecycleAdapterDelegate
import unnamed.PaywallDynamicResultArgs
import unnamed.PaywallResult
import unnamed.PaywallType
import unnamed.RequestKeys
import unnamed.TopBottomFrameBinding
import unnamed.ViewLookup
import unnamed.extract
import unnamed.setResultListener
import unnamed.toCutouts
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlin.jvm.internal.Lambda

class DynamicSubscriptionFragment :
    BaseViewModelFragment<DynamicSubscriptionViewModel>(R.layout.fragment_dynamic_subscription) {

    companion object

    // The view model receives the subscription arguments passed to this fragment
    private val subscriptionViewModel: DynamicSubscriptionViewModel by viewModel {
        // requireArguments throws when the fragment has no arguments; a missing key makes
        // getParcelable return null, and that null is still passed to parametersOf. API 33 and
        // above use the class-typed overload.
        val bundle = requireArguments()
        parametersOf(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("DynamicSubscriptionArgs", DynamicSubscriptionArgs::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<DynamicSubscriptionArgs>("DynamicSubscriptionArgs")
            }
        )
    }

    override val navigator get() = binding
    val binding by viewBinding(BindingFactory(1))

    /**
     * The adapter is created through LifecycleAdapterDelegate, tied to this fragment. Each
     * callback is a bound reference, so adapter events call the view model directly.
     */
    private val dynamicSubscriptionAdapter by LifecycleAdapterDelegate(this) {
        DynamicSubscriptionAdapter(
            subscriptionViewModel::onCloseClick,
            subscriptionViewModel::onToggleChanged,
            subscriptionViewModel::onContinueClick,
            subscriptionViewModel::onExpandClick,
            subscriptionViewModel::onCollapseClick,
            subscriptionViewModel::onTermsClick,
            subscriptionViewModel::onPrivacyClick
        )
    }

    override val viewModel: DynamicSubscriptionViewModel get() = subscriptionViewModel

    override fun initViews() {
        // Collection runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed. The launched coroutine stays suspended while both child collectors run.
        viewLifecycleOwner.lifecycleScope.launch {
            subscriptionViewModel.setupDataCoroutine()
        }
    }

    override fun initDependencies() = Unit

    override fun initLaunchState() = Unit

    /**
     * Shows the page of the plan once it has loaded, and the loader while the tariff group loads or
     * a bought subscription is being sent to the server.
     */
    private suspend fun DynamicSubscriptionViewModel.setupDataCoroutine() = coroutineScope {
        launch {
            // Each state replaces the whole list: a null state gives an empty list with no page,
            // and a non-null state gives exactly one page.
            subsPageUiState.collect { state ->
                dynamicSubscriptionAdapter.submitList(listOfNotNull(state))
            }
        }
        launch {
            // combine re-emits when either flow changes. For example, loading false with a null
            // state shows the overlay, while loading false with a loaded state hides it.
            combine(loading, subsPageUiState) { isLoading, state -> isLoading || state == null }.collect { show ->
                binding.progressIndicator.root.visibility = if (show) View.VISIBLE else View.GONE
            }
        }
    }

    override fun bindData() {
        // The listener reads the result model and the paywall type from the bundle and passes both
        // to the view model together.
        setResultListener(RequestKeys.paywallResultRequest, this) { _, bundle ->
            val result: PaywallResult =
                bundle.extract(PaywallDynamicResultArgs.NAVIGATION_PAYWALL_RESULT_MODEL)
            val restoringType: PaywallType = bundle.extract(PaywallDynamicResultArgs.PAYWALL_TYPE)
            subscriptionViewModel.handlePaywallResult(result, restoringType)
        }
    }

    override fun setupViews() {
        // The spacer heights follow the top and bottom cutouts. The insets are returned unchanged
        // rather than consumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val cutouts = view.toCutouts(insets)
            binding.statusBarSpace.updateLayoutParams<ViewGroup.LayoutParams> {
                height = cutouts.top
            }
            binding.navigationBarSpace.updateLayoutParams<ViewGroup.LayoutParams> {
                height = cutouts.bottom
            }
            insets
        }
    }

    override fun setupCallbacks() {
        setupViews()
        binding.viewPager.apply {
            // Swiping is disabled, so the page can only change from code.
            isUserInputEnabled = false
            offscreenPageLimit = 1
            // Disable the overscroll effect of the pager's internal RecyclerView
            (getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
            adapter = dynamicSubscriptionAdapter
        }
    }

    /**
     * Builds the binding from the fragment's view. The arity passed to Lambda is 1 here, which
     * matches Function1.
     */
    private class BindingFactory(arity: Int) : Lambda<FragmentDynamicSubscriptionBinding>(arity),
        Function1<Fragment, FragmentDynamicSubscriptionBinding> {
        override fun invoke(fragment: Fragment): FragmentDynamicSubscriptionBinding {
            val view = fragment.requireView()
            // Id of the view currently looked up, reported when it is missing
            var id = R.id.ivSubsBackground
            // id is updated before each lookup, so the error names the first missing view in this
            // order: ivSubsBackground, navigationBarSpace, progressIndicator, statusBarSpace,
            // viewPager. For example, if only statusBarSpace is absent, the message names
            // statusBarSpace.
            val ivSubsBackground = ViewLookup.findChildViewById(R.id.ivSubsBackground, view) as AppCompatImageView?
            if (ivSubsBackground != null) {
                id = R.id.navigationBarSpace
                val navigationBarSpace = ViewLookup.findChildViewById(R.id.navigationBarSpace, view) as Space?
                if (navigationBarSpace != null) {
                    id = R.id.progressIndicator
                    val progressIndicator = ViewLookup.findChildViewById(R.id.progressIndicator, view)
                    if (progressIndicator != null) {
                        // The progress indicator is cast to FrameLayout without a check. That
                        // layout is then passed as both arguments of TopBottomFrameBinding.
                        val progressIndicatorLayout = progressIndicator as FrameLayout
                        val progressIndicatorBinding =
                            TopBottomFrameBinding(progressIndicatorLayout, progressIndicatorLayout)
                        id = R.id.statusBarSpace
                        val statusBarSpace = ViewLookup.findChildViewById(R.id.statusBarSpace, view) as Space?
                        if (statusBarSpace != null) {
                            id = R.id.viewPager
                            val viewPager = ViewLookup.findChildViewById(R.id.viewPager, view) as ViewPager2?
                            if (viewPager != null) {
                                // The fragment's root view must be a ConstraintLayout, or this
                                // cast throws.
                                return FragmentDynamicSubscriptionBinding(
                                    view as ConstraintLayout, ivSubsBackground, navigationBarSpace,
                                    progressIndicatorBinding, statusBarSpace, viewPager
                                )
                            }
                        }
                    }
                }
            }
            // Reached only when one of the lookups returned null.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
