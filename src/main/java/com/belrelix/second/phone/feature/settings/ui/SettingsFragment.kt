/*
 * Shows the settings screen as a list whose rows and title are collected from SettingsViewModel
 * flows, and turns row clicks into navigation and analytics through the private EventHandler. Koin
 * builds the view model with this fragment as its parameter. Sign-out and delete-account
 * confirmations come back through result listeners keyed by the same keys the two alert messages
 * carry. For the privacy row, the handler emits on effectChannel, while any value collected from
 * effectFlow opens the consent form.
 */
package com.belrelix.second.phone.feature.settings.ui

import androidx.core.view.isGone
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.belrelix.second.phone.R
import com.google.android.material.transition.MaterialSharedAxis
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.AppSettingsService
import unnamed.BaseViewModelFragment
import unnamed.ConsentController
import unnamed.DeleteAccountResultListener
import unnamed.LifecycleAdapterDelegate
import unnamed.NavEvent
import unnamed.PrivacyAnalyticsEvent
import unnamed.InviteEvent
import unnamed.SettingsAction
import unnamed.SettingsAction.Item.SettingItemId
import unnamed.SettingsAction.Link.LinkItemId
import unnamed.SettingsAction.Toggle.ToggleItemId
import unnamed.SettingsAdapter
import unnamed.ScreenEvent
import unnamed.SettingsDividerDecoration
import unnamed.SettingsFragmentBinding
import unnamed.SettingsResultListener
import unnamed.SettingsSpacingDecoration
import unnamed.SettingsNavigation
import unnamed.SignAccountResultKey
import unnamed.SignOutResultKey
import unnamed.launch
import unnamed.launchInViewLifecycle
import unnamed.setResultListenerWithCallback
import com.google.android.ump.UserMessagingPlatform

class SettingsFragment :
    BaseViewModelFragment<SettingsViewModel>(R.layout.settings_fragment) {

    override val viewModel: SettingsViewModel by viewModel { parametersOf(this) }

    private val appSettingsService: AppSettingsService by inject()

    override val navigator get() = binding
    val binding by viewBinding(SettingsFragmentBinding::bind)

    /**
     * The adapter is created through LifecycleAdapterDelegate bound to this fragment, and each
     * SettingsAdapter gets an EventHandler over the view model.
     */
    private val adapter by LifecycleAdapterDelegate(this) { SettingsAdapter(EventHandler(viewModel)) }

    override fun initLaunchState() {
        launch { SettingsNavigation(this@SettingsFragment).invoke() }
    }

    override fun initDependencies() {
        // Axis 0 is MaterialSharedAxis.X, so the screen enters with a forward horizontal slide.
        enterTransition = MaterialSharedAxis(0, true)
    }

    override fun initViews() {
        exitTransition = MaterialSharedAxis(0, true)
        // Coming back from a screen opened here plays the same X axis backwards, since forward is
        // false.
        reenterTransition = MaterialSharedAxis(0, false)
    }

    override fun bindData() {
        // Both listeners are registered against viewLifecycleOwner rather than the fragment, using
        // the keys held by signOutAlert and deleteAccountAlert.
        setResultListenerWithCallback(SignOutResultKey.KEY, viewLifecycleOwner, SettingsResultListener(this))
        setResultListenerWithCallback(SignAccountResultKey.KEY, viewLifecycleOwner, DeleteAccountResultListener(this, 0))
        // The rows and the title follow the view model.
        launchInViewLifecycle { viewModel.groupList.collect(adapter::submitList) }
        launchInViewLifecycle { viewModel.screenFlow.collect(binding.vTitleBar::setTitle) }
        // The privacy options row asks the consent SDK for its form.
        launchInViewLifecycle {
            // Every emission opens the form, whatever its value. requireActivity() throws if the
            // fragment is detached. A non-null formError goes to ConsentController.logFormError.
            viewModel.effectFlow.collect {
                UserMessagingPlatform.showPrivacyOptionsForm(requireActivity()) { formError ->
                    formError?.let(ConsentController::logFormError)
                }
            }
        }
    }

    override fun setupCallbacks() = with(binding) {
        // The debug label shows accountId only while isBusy is true; otherwise isGone hides it
        // without leaving empty space.
        if (viewModel.isBusy) {
            debugAppVersion.isVisible = true
            debugAppVersion.text = viewModel.accountId
        } else {
            debugAppVersion.isGone = true
        }

        rvSettings.adapter = adapter
        rvSettings.addItemDecoration(SettingsDividerDecoration(requireContext()))
        rvSettings.addItemDecoration(SettingsSpacingDecoration())

        vTitleBar.setOnBackClickListener { viewModel.goBack() }
    }

    // Handles a click on a settings item: navigates first, then tracks the matching analytics event.
    private class EventHandler(
        private val viewModel: SettingsViewModel
    ) : (SettingsListItem.SingleItem) -> Unit {

        /**
         * If findItemById finds no action for the clicked id in the current settingsActions value,
         * the click is dropped, with no navigation and no tracking.
         */
        override fun invoke(item: SettingsListItem.SingleItem) {
            SettingsViewModel.findItemById(item.id, viewModel.settingsActions.value)?.also { action ->
                when (action) {
                    is SettingsAction.Item -> when (action.id) {
                        SettingItemId.SIGN_OUT -> viewModel.navigate(NavEvent.ShowAlertMessage(SignOutAlertMessage.signOutAlert))
                        SettingItemId.DELETE_ACCOUNT -> viewModel.navigate(NavEvent.ShowAlertMessage(DeleteAccountAlertMessage.deleteAccountAlert))
                        SettingItemId.CUSTOMIZATION -> viewModel.navigate(viewModel.preferences.map())
                        // Privacy tracks its own tap and emits with tryEmit, which does not
                        // suspend, so invoke stays a plain function.
                        SettingItemId.PRIVACY -> {
                            viewModel.analytics.track(PrivacyAnalyticsEvent.TapSettingsEvent)
                            viewModel.effectChannel.tryEmit(action)
                        }
                        SettingItemId.REFERRAL -> {
                            viewModel.analytics.track(
                                InviteEvent.ViewInvite(InviteEvent.ViewInvite.Source.SETTINGS)
                            )
                            viewModel.navigate(viewModel.referral.map())
                        }
                    }
                    is SettingsAction.Toggle -> {
                        // The destination depends on the toggle's value, as mapped by
                        // settingsInteractor.
                        val navigateTo = viewModel.settingsInteractor.map(action.value)
                        viewModel.navigate(navigateTo)
                    }
                    is SettingsAction.Link -> viewModel.navigate(NavEvent.OpenUrlInApp(action.url))
                }

                // Item actions give null because PRIVACY and REFERRAL already tracked above. This
                // when is an expression, so a new Toggle or Link id fails to compile until it has
                // an event. For example, a FAQ link opens its url in-app, then tracks
                // ScreenEvent.FaqTap.
                val event = when (action) {
                    is SettingsAction.Toggle -> when (action.id) {
                        ToggleItemId.CONTACT_US -> ScreenEvent.ContactUsTap
                    }
                    is SettingsAction.Link -> when (action.id) {
                        LinkItemId.TERMS_OF_USE -> ScreenEvent.TermsTap
                        LinkItemId.PRIVACY_POLICY -> ScreenEvent.PolicyTap
                        LinkItemId.RATE_APP -> ScreenEvent.RateUsTap
                        LinkItemId.FAQ -> ScreenEvent.FaqTap
                        LinkItemId.CLAIM_THE_PROBLEM -> ScreenEvent.ClaimTap
                    }
                    is SettingsAction.Item -> null
                }
                if (event != null) {
                    viewModel.analytics.track(event)
                }
            }
        }
    }

    companion object
}
