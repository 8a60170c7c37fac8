/*
 * Hosts a horizontal onboarding pager built from NewOnboardingViewModel's pages, with a
 * page-indicator decoration, an action button and an agreement text whose links report clicks. The
 * view model drives scrolling by emitting page indexes through currentPage, and it receives button
 * clicks, link clicks and permission results. When the fragment is created, it waits until the
 * fragment is started and then asks the consent controller for consent. The controller's callback
 * then sends a ShowEvent to the view model's event consumer.
 */
package com.belrelix.second.phone.feature.onboarding.ui.v2

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.withStarted
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.belrelix.second.phone.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BannerViewModel
import unnamed.BaseViewModelFragment
import unnamed.ConsentController
import unnamed.ContentDiffCallback
import unnamed.NewOnboardingViewModel
import unnamed.OnboardingAdapter
import unnamed.OnboardingBinding
import com.belrelix.second.phone.feature.onboarding.ui.login.OnboardingLoginViewModel
import unnamed.PageIndicatorDecoration
import unnamed.StateViewModel
import unnamed.UiEvent
import unnamed.applyAnnotations

class NewOnboardingFragment : BaseViewModelFragment<NewOnboardingViewModel>(R.layout.new_fragment_onboarding) {

    val onboardingViewModel: NewOnboardingViewModel by viewModel()
    /**
     * The base class reads this same instance, so the base class and this fragment share one view
     * model.
     */
    override val viewModel get() = onboardingViewModel

    override val navigator get() = binding
    val binding: OnboardingBinding by viewBinding(OnboardingBinding::bind)
    val secondViewModel: OnboardingLoginViewModel by viewModel()
    val thirdViewModel: BannerViewModel by viewModel()
    val fourthViewModel: StateViewModel by viewModel()
    private val router: ConsentController by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val adapter: OnboardingAdapter = OnboardingAdapter(ContentDiffCallback())

    /**
     * Registered as a field initializer so registration happens before the fragment is created, as
     * the Activity Result API requires. The granted flag is passed straight to the view model.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        onboardingViewModel.onPermissionResult(it)
    }

    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        onboardingViewModel.onSettingsResult(it)
    }

    override fun initViews() {
        // Runs in the view's lifecycle scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            onboardingViewModel.onItemsLoaded()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted index makes the list scroll smoothly to that page.
            onboardingViewModel.currentPage.collect { binding.rvOnboardingPages.smoothScrollToPosition(it) }
        }
    }

    override fun initDependencies() {
        // empty
    }

    override fun initLaunchState() {
        // empty
    }

    override fun setupCallbacks() = binding.run {
        rvOnboardingPages.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                // The listener removes itself, so it acts only on the first layout pass. The
                // launch uses viewModelScope, so it outlives the view.
                rvOnboardingPages.removeOnLayoutChangeListener(this)
                onboardingViewModel.viewModelScope.launch {
                    onboardingViewModel.onItemsLoaded()
                }
            }
        })
        rvOnboardingPages.adapter = adapter
        adapter.submitList(onboardingViewModel.onboardingPages)
        val layoutManager = LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
        rvOnboardingPages.layoutManager = layoutManager

        // The indicator count is fixed from the page list's size at setup.
        val decoration = PageIndicatorDecoration(root.context, onboardingViewModel.onboardingPages.size)
        rvOnboardingPages.addItemDecoration(decoration)

        val onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Uses the first visible item, so while swiping from page 0 to page 1 the
                // indicator stays on 0 until page 0 has fully left the screen.
                decoration.selectedPosition = layoutManager.findFirstVisibleItemPosition()
                // Posted because RecyclerView rejects invalidateItemDecorations while a layout or
                // scroll is in progress.
                recyclerView.post {
                    recyclerView.invalidateItemDecorations()
                }
            }
        }

        rvOnboardingPages.addOnScrollListener(onScrollListener)

        btnPageAction.setOnClickListener {
            onboardingViewModel.onActionClick()
        }

        // getText keeps the string resource's spans, and applyAnnotations is given a listener that
        // forwards link clicks to the view model.
        tvAgreement.text = getText(R.string.new_onboarding_agreement).applyAnnotations(
            onLinkClickedListener = { onboardingViewModel.onLinkEntryClick(it) }
        )
        // Without a link movement method, taps never reach the clickable spans.
        tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        tvAgreement.setLinkTextColor(requireContext().getColor(R.color.black))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Suspends until the lifecycle is at least STARTED, so requireActivity has an activity
            // to return.
            withStarted {
                val activity = requireActivity()
                router.requestConsent(activity) {
                    onboardingViewModel.eventConsumer.onEvent(UiEvent.ShowEvent)
                }
            }
        }
    }
}
