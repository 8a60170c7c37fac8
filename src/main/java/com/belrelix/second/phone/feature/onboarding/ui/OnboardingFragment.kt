/*
 * Hosts the onboarding pager. The pages cannot be swiped; the shown page follows
 * viewModel.currentPage, and the action button posts a click event. Once the fragment has started,
 * a reactivation prompt is shown. Its positive button posts ReactivationEvent.Confirm, the same
 * event the observed reactivation alert posts. Window insets set the heights of the status-bar and
 * navigation-bar spacer views.
 */
package com.belrelix.second.phone.feature.onboarding.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.belrelix.second.phone.core.ui.base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.launch
import unnamed.DialogHelper
import unnamed.ViewPagerHelper
import unnamed.WindowInsetsHelper
import com.belrelix.second.phone.feature.onboarding.ui.databinding.FragmentOnboardingBinding
import delegates.fragmentProperty
import com.belrelix.second.phone.core.ui.model.AccountReactivationAlertMessageUi
import unnamed.ReactivationHelper
import unnamed.ReactivationEvent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnboardingFragment : BaseFragment<OnboardingViewModel>(R.layout.fragment_onboarding) {

    override val viewModel: OnboardingViewModel by viewModel()

    /**
     * The view binding serves as the navigator the base class asks for.
     */
    override val navigator get() = binding
    private val binding by viewBinding(FragmentOnboardingBinding::bind)

    private val reactivationHelper by inject<ReactivationHelper>()

    private val onboardingPagesAdapter by fragmentProperty {
        OnboardingPagesAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // withStarted waits for the fragment, not its view, to reach STARTED. It then runs the
        // block once for each onCreate, including after recreation.
        lifecycleScope.launch {
            withStarted {
                reactivationHelper.showReactivation(
                    activity = requireActivity(),
                    onPositiveClick = {
                        viewModel.events().post(ReactivationEvent.Confirm)
                    }
                )
            }
        }
    }

    override fun observeState() {
        // The collection runs in the view lifecycle's scope, so it is cancelled when the view is
        // destroyed.
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                viewModel.currentPage.collect { page ->
                    binding.pager.currentItem = page
                }
            }
        }
    }

    override fun onInitialize() {
        // No-op
    }

    override fun onRelease() {
        // No-op
    }

    override fun observeDialogs() {
        DialogHelper.observeAlert(this, AccountReactivationAlertMessageUi.Source.ONBOARDING) {
            viewModel.events().post(ReactivationEvent.Confirm)
        }
    }

    override fun applyWindowInsets() {
        // The insets are returned unconsumed, so child views still receive them after the spacers
        // are sized.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, windowInsets ->
            val insets = WindowInsetsHelper.getInsets(view, windowInsets)
            binding.statusBarSpace.updateLayoutParams {
                height = insets.top
            }
            binding.navigationBarSpace.updateLayoutParams {
                height = insets.bottom
            }
            windowInsets
        }
    }

    override fun setupPager() {
        applyWindowInsets()
        with(binding.pager) {
            // Disable scroll events
            isUserInputEnabled = false
            adapter = onboardingPagesAdapter
            // Keeps one neighbouring page on each side laid out.
            offscreenPageLimit = 1
            registerOnPageChangeCallback(OnboardingPageChangeCallback(this@OnboardingFragment))
            // Turns off the overscroll glow on the pager's inner RecyclerView.
            ViewPagerHelper.getRecyclerView(this).overScrollMode = View.OVER_SCROLL_NEVER
        }
        binding.actionButton.setOnClickListener {
            viewModel.events().post(ActionEvent.Click)
        }
    }
}
