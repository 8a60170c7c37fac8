/*
 * Drives the home tab: it binds the tab's views, sends every button, banner and list tap to a
 * fragment-scoped HomeTabViewModel, and starts HomeTabSetupDataCoroutine to feed the screen from
 * its view models. The number list's adapter gets its three row callbacks as method references on
 * the same view model, so row taps and screen buttons reach one place. onStart tells the view
 * model the screen is showing, and onDestroyView drops the popup and tutorial references.
 */
package com.belrelix.second.phone.secondphone.view.fragment.home

import android.widget.TextView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.belrelix.second.phone.R
import com.google.android.material.badge.BadgeDrawable
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BottomSheetViewModel
import unnamed.CreditsDialogBehaviour
import unnamed.FragmentTabHomeBinding
import unnamed.FreeNumberViewModel
import unnamed.HomeTabViewModel
import unnamed.LifecycleAdapterDelegate
import unnamed.MainActivityCallbacks
import unnamed.MainChildFragment
import unnamed.NumbersAdapter
import unnamed.PopupController
import unnamed.HomeTabSetupDataCoroutine
import unnamed.TimedActionController
import unnamed.Tutorial
import unnamed.launchInViewLifecycle
import unnamed.setupCreditsData

/**
 * Also implements CreditsDialogBehaviour so setupCallbacks can pass itself to setupCreditsData.
 */
class HomeTabFragment : MainChildFragment<HomeTabViewModel>(R.layout.fragment_tab_home), CreditsDialogBehaviour {

    /**
     * Koin gives a view model scoped to this fragment; the base class reads it through the
     * viewModel override below.
     */
    private val homeViewModel by viewModel<HomeTabViewModel>()

    var tabBadge: BadgeDrawable? = null

    val binding: FragmentTabHomeBinding by viewBinding(FragmentTabHomeBinding::bind)
    /**
     * The binding itself serves as the base class's navigator.
     */
    override val navigator get() = binding

    override val viewModel: HomeTabViewModel
        get() = homeViewModel

    /**
     * Scoped to this fragment, unlike freeNumberViewModel, which is shared at activity scope.
     */
    val numbersViewModel: BottomSheetViewModel by viewModel()

    /** The free-number dialog's answer, as the main screen hands it on. */
    val freeNumberViewModel: FreeNumberViewModel by activityViewModel()

    override fun getBottomSheetViewModel(): BottomSheetViewModel = numbersViewModel

    private val analyticsTracker by inject<MainActivityCallbacks>()
    private val notifier by inject<TimedActionController>()

    private var popupController: PopupController? = null

    /** The home tutorial while it is built for this view (HomeTabSetupDataCoroutine). */
    var tutorial: Tutorial? = null

    /**
     * Each row action of the adapter maps one-to-one onto a HomeTabViewModel handler.
     */
    internal val adapter: NumbersAdapter by LifecycleAdapterDelegate(this) {
        NumbersAdapter(
                homeViewModel::onNumberClicked,
                homeViewModel::onShareNumberClicked,
                homeViewModel::onSmsImportClicked
        )
    }

    override fun setupObservers() {
        // The coroutine gets this fragment and a null second argument.
        launchInViewLifecycle(HomeTabSetupDataCoroutine(this, null))
    }

    override fun initViews() {
    }

    override fun setupCallbacks() {
        setupCreditsData(this)

        with(binding) {
            // The three action groups reuse one layout; only actionButton gets a click listener,
            // so taps on actionText do nothing.
            appNumberActionGroup.run {
                actionButton.setImageResource(R.drawable.ic_action_numbers)
                actionText.setText(R.string.home_action_number)
            }

            balanceActionGroup.run {
                actionButton.setImageResource(R.drawable.ic_action_balance)
                actionText.setText(R.string.home_action_balance)
            }

            tariffActionGroup.run {
                actionButton.setImageResource(R.drawable.ic_action_tariff)
                actionText.setText(R.string.home_action_tariff)
            }

            appNumberActionGroup.actionButton.setOnClickListener {
                homeViewModel.onNumbersClicked()
            }

            balanceActionGroup.actionButton.setOnClickListener {
                homeViewModel.onBalanceClicked()
            }

            tariffActionGroup.actionButton.setOnClickListener {
                homeViewModel.onTariffClicked()
            }

            // Asking for a new number goes through homeViewModel's new-number flow.
            btnGetNewNumber.setOnClickListener { HomeTabViewModel.showBanner(homeViewModel, 3) }

            btnCallRecorder.setOnClickListener { homeViewModel.onCallRecorderClicked() }
            btnDoNotDisturb.setOnClickListener {
                homeViewModel.onDoNotDisturbClicked()
            }
            btnVoicemail.setOnClickListener {
                homeViewModel.onVoicemailClicked()
            }

            ivSettings.setOnClickListener {
                homeViewModel.onSettingsClicked()
            }
            ivSettings.setOnLongClickListener {
                homeViewModel.onSettingsLongClicked()
                // Returning true consumes the long press, so the plain click listener does not
                // fire as well.
                true
            }
            rvNumbers.adapter = adapter
            getFreeNumber.setOnClickListener {
                homeViewModel.onGetFreeNumberClicked()
            }
            ivNewCall.setOnClickListener { homeViewModel.onNewCallClicked() }
            ivNewMessage.setOnClickListener {
                homeViewModel.onNewMessageClicked()
            }
            ivProLabel.setOnClickListener { homeViewModel.onProLabelClicked() }
            // The numbers banner's button asks for a new number (with only locked numbers it
            // shows them); the free number banner asks for the free number.
            bannerButtonText.setOnClickListener { HomeTabViewModel.showBanner(homeViewModel, 3) }
            freeNumberBanner.setOnClickListener { HomeTabViewModel.showBanner(homeViewModel, 2) }

            // Failures while installing the switcher factory are ignored
            try {
                // A ViewSwitcher holds at most two children, so installing a factory on a switcher
                // that already has them throws; the catch lets the rest of setup finish.
                balanceGroup.valueSwitcher.setFactory { TextView(requireContext()) }
            } catch (e: Throwable) {
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment becomes visible again, so the view model may be
        // notified several times for one view.
        homeViewModel.onScreenAttached()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the next view starts with no popup or tutorial left from the
        // destroyed one.
        popupController = null
        tutorial = null
    }
}
