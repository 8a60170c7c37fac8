/*
 * Connects a HomeTabFragment's view-model flows to its views and dialogs by launching one
 * collector coroutine per flow in the scope it is invoked with. The class is itself a suspend
 * function of CoroutineScope, so invoke only runs setupData on that scope. Each launch returns at
 * once, and the collectors run side by side until the scope is cancelled. They share the
 * fragment's binding, viewModel and adapter, and they write its mutable tutorial and tabBadge
 * fields. Most collectors only toggle visibility or set text. Others build the tutorial, replace
 * the tab badge, or start promo dialogs in viewModelScope, which belongs to the view model rather
 * than to this scope.
 */
package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.core.ui.model.InstallWidgetsDialogMessage
import com.belrelix.second.phone.secondphone.view.fragment.home.HomeTabFragment
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Implementing the suspend function type lets an instance be passed wherever a suspend
 * CoroutineScope block is expected; its only state is the fragment.
 */
class HomeTabSetupDataCoroutine(private val fragment: HomeTabFragment) : suspend (CoroutineScope) -> Unit {

    /** The form the fragment launches it in (the decompiled continuation argument is always null). */
    constructor(fragment: HomeTabFragment, completion: Any?) : this(fragment)

    /**
     * Completes as soon as every child coroutine is started, because launch does not suspend; the
     * collectors keep running inside scope after this returns.
     */
    override suspend fun invoke(scope: CoroutineScope) = scope.setupData()

    /**
     * Inside with(fragment), names such as binding, viewModel and context resolve to the fragment,
     * while launch still resolves to the receiving CoroutineScope, so every collector is a child
     * of that scope.
     */
    fun CoroutineScope.setupData(): Unit = with(fragment) {
        // The free-number dialog's OK, which the main screen hands on, takes the free number.
        launch {
            // Every other dialog action is ignored.
            freeNumberViewModel.events.collect { if (it == NumberDialogAction.ProceedWithFreeNumber) viewModel.onFreeNumberTaken() }
        }
        launch {
            viewModel.contactsState.collect {
                // Each emitted contacts list replaces the adapter's current list.
                adapter.submitList(it)
            }
        }
        launch {
            viewModel.homeState.collect {
                // Any throwable from updating the switcher text is swallowed, so one failed update
                // does not end this collector and the next emission tries again.
                try {
                    binding.balanceGroup.valueSwitcher.updateSwitcherText(it)
                } catch (e: Throwable) {
                }
            }
        }
        launch {
            // collectLatest would cancel an unfinished block on a new value, but this block never
            // suspends, so it acts like collect.
            viewModel.bannerState.collectLatest {
                binding.progressBar.isVisible = it
            }
        }
        launch {
            viewModel.bonusState.collect { state ->
                state.emptyState.let { emptyState ->
                    binding.bannerContainer.isVisible = emptyState != null
                    // A FreeNumberBanner shows only its own view. Any other non-null state shows
                    // the default banner and fills its button, title and message from the state's
                    // resource ids. A null state hides the container and both banners.
                    if (emptyState is BannerState.FreeNumberBanner) {
                        binding.freeNumberBanner.isVisible = true
                        binding.defaultBanner.isVisible = false
                    } else {
                        binding.freeNumberBanner.isVisible = false
                        binding.defaultBanner.isVisible = emptyState != null
                        emptyState?.let {
                            with(binding) {
                                bannerButtonText.setText(emptyState.buttonRes)
                                bannerTitleText.setText(emptyState.titleRes)
                                bannerMessageText.setText(emptyState.messageRes)
                            }
                        }
                    }
                }
            }
        }
        launch {
            viewModel.refreshFlow.collect {
                // The safe call skips the copy while the fragment has no context; otherwise the
                // emitted value is passed with the toast's string resource.
                context?.copyToClipboard(R.string.number_was_copied_toast, it)
            }
        }
        launch {
            viewModel.dailyBonusState.collect { bonus ->
                bonus?.let {
                    with(binding) {
                        val credits = bonus.dailyCredits
                        val bonusContainer = bonusContainer
                        val bonusText = bonusText
                        bonusContainer.isVisible = true
                        // Type 1 and type 2 choose different message formats with the credit
                        // count. Any other type still shows bonusContainer but leaves bonusText as
                        // it was.
                        when (bonus.dailyBonusType) {
                            1 -> {
                                bonusText.text = context?.getString(R.string.daily_bonus_new_coins, credits.toString())
                            }
                            2 -> {
                                bonusText.text = context?.getString(R.string.daily_bonus_new_daily_coins, credits.toString())
                            }
                            else -> Unit
                        }

                        // This delay suspends the collector, so later bonus emissions wait the
                        // 1500 ms before they are handled. Afterward the repository is given null.
                        delay(1500)
                        viewModel.bonusRepository.setDailyBonus(null)
                    }
                }
                with(binding) {
                    // The listener is set again on every emission, null included. It hides
                    // container, not bonusContainer.
                    bonusButton.setOnClickListener {
                        container.isVisible = false
                    }
                }
            }
        }
        launch {
            viewModel.tutorialFlow.collect { show ->
                // Builds and starts the home tutorial only when none is currently showing
                if (show && tutorial?.activeHint == null) {
                    val homeBinding = binding
                    val homeViewModel = viewModel
                    val viewLifecycle = viewLifecycleOwner.lifecycle
                    val onComplete = viewModel::onTutorialComplete
                    val onSkip = viewModel::onTutorialSkip
                    val onShowStep = viewModel::onShowTutorialStep
                    val root = homeBinding.root
                    val rootContext = root.context
                    // Steps are added in this order: balance action, tariff action, numbers
                    // action, then balance.
                    val steps = ArrayList<TutorialStep.Builder>()
                    val stepListener = TutorialStepListener(onShowStep)
                    steps.add(
                        TutorialStep.Builder(root, homeBinding.balanceActionGroup.actionButton, BalanceActionHint(rootContext, 1)).apply {
                            id = "ACTION_BALANCE"
                            title = AlertText.TextRes(R.string.home_hint_balance_action_title)
                            description = AlertText.TextRes(R.string.home_hint_balance_action_description)
                            nextButtonText = AlertText.TextRes(R.string.hint_next_btn)
                            skipButtonText = AlertText.TextRes(R.string.hint_skip_btn)
                            isSkippable = true
                        }
                    )
                    steps.add(
                        TutorialStep.Builder(root, homeBinding.tariffActionGroup.actionButton, TariffActionHint(rootContext)).apply {
                            id = "ACTION_TARIFF"
                            title = AlertText.TextRes(R.string.home_hint_tariff_action_title)
                            description = AlertText.TextRes(R.string.home_hint_tariff_action_description)
                            nextButtonText = AlertText.TextRes(R.string.hint_next_btn)
                            skipButtonText = AlertText.TextRes(R.string.hint_skip_btn)
                            isSkippable = true
                        }
                    )
                    steps.add(
                        TutorialStep.Builder(root, homeBinding.appNumberActionGroup.actionButton, NumbersActionHint(rootContext)).apply {
                            id = "ACTION_NUMBERS"
                            title = AlertText.TextRes(R.string.home_hint_numbers_action_title)
                            description = AlertText.TextRes(R.string.home_hint_numbers_action_description)
                            nextButtonText = AlertText.TextRes(R.string.hint_next_btn)
                            skipButtonText = AlertText.TextRes(R.string.hint_skip_btn)
                            isSkippable = true
                        }
                    )
                    steps.add(
                        TutorialStep.Builder(root, homeBinding.balanceGroup.root, HomeBalanceViewFactory(rootContext, homeViewModel)).apply {
                            id = "BALANCE"
                            title = AlertText.TextRes(R.string.home_hint_balance_title)
                            description = AlertText.TextRes(R.string.home_hint_balance_description)
                            isSkippable = false
                            nextButtonText = AlertText.TextRes(R.string.hint_finish_btn)
                        }
                    )
                    val skipListener = TutorialSkipListener(onSkip)
                    // The tutorial is stored in the fragment's field before start(), so the
                    // activeHint check above sees it on later emissions and does not build a
                    // second one.
                    Tutorial(steps, viewLifecycle, skipListener, TutorialCompleteListener(onComplete), stepListener)
                        .also { tutorial = it }
                        .start()
                }
            }
        }
        launch {
            viewModel.eventFlow.collect { count ->
                with(binding) {
                    val target = tabView
                    // An existing badge is detached on every emission, as a fresh one replaces it.
                    tabBadge?.let { badgeDrawable ->
                        BadgeUtils.detachBadgeDrawable(badgeDrawable, target)
                    }

                    // Gives the tab a generated view id if it has none, before the badge is
                    // attached to it.
                    if (target.id == View.NO_ID) {
                        target.id = ViewCompat.generateViewId()
                    }

                    val badgeDrawable = BadgeDrawable.create(target.context)
                    // For example, a count of 3 gives a visible red badge showing 3. A count of 0
                    // or below gives an invisible badge with its number cleared, and it is still
                    // attached.
                    badgeDrawable.isVisible = count > 0
                    val color = requireContext().getColor(R.color.red)
                    badgeDrawable.backgroundColor = color

                    if (count > 0) {
                        badgeDrawable.number = count
                    } else {
                        badgeDrawable.clearNumber()
                    }
                    BadgeUtils.attachBadgeDrawable(badgeDrawable, tabView)
                    // Kept so the next emission can detach this badge before attaching its
                    // replacement.
                    tabBadge = badgeDrawable
                }
            }
        }
        launch {
            viewModel.callsState.collect { type ->
                with(binding) {
                    // The three offer types use their own cards. Every other type, Hidden
                    // included, shows the in-app view, but Hidden and None (no banner) also hide
                    // promoContainer.
                    val isOffer = type is BannerType.OfferCardSecondary || type is BannerType.OfferCard || type is BannerType.ThirdNumber
                    promoContainer.isVisible = type !is BannerType.Hidden && type != BannerType.None
                    // For example, OfferCard shows promoContainer and offerBinding's card and
                    // hides the in-app view. Hidden shows the in-app view but hides
                    // promoContainer.
                    inAppBinding.container.isVisible = !isOffer
                    offerCardBinding2.offerCard.isVisible = type is BannerType.OfferCardSecondary
                    offerBinding.cardView.isVisible = type is BannerType.OfferCard
                    thirdNumberBinding.cardView.isVisible = type is BannerType.ThirdNumber
                    // Title, message and both images are bound only for non-offer types, because
                    // only the in-app view is shown for those.
                    if (!isOffer) {
                        inAppBinding.run {
                            title.setModelText(type.toTitle())
                            message.setModelText(type.toMessage())
                            ImageViewBinder.bind(icon, type.toImage(), ImageLoadCallback())
                            ImageViewBinder.bind(badgeIcon, type.toBadgeImage(), ImageLoadCallback())
                        }
                    }
                    // All listeners are reassigned on each emission, so their lambdas capture the
                    // latest banner type.
                    promoContainer.setOnClickListener { viewModel.onPromoClicked(type) }
                    inAppBinding.actionView.setOnClickListener { viewModel.onActionView(type = type) }
                    offerCardBinding2.closeButton.setOnClickListener { viewModel.onPromoRemoveClicked(type) }
                    offerBinding.closeOfferView.setOnClickListener { viewModel.onDeleteOfferView() }
                    thirdNumberBinding.actionButton.setOnClickListener { viewModel.onPromoClicked(type) }
                    inAppBinding.close.setOnClickListener { viewModel.onPromoRemoveClicked(type) }
                    thirdNumberBinding.closeButton.setOnClickListener { viewModel.onPromoRemoveClicked(type) }
                }
            }
        }
        launch {
            viewModel.isLoadingFlow.collectLatest { isLoading ->
                if (isLoading) {
                    // A true value shows the shared InstallWidgetsDialogMessage instance through
                    // the view model. A false value does nothing and does not dismiss it.
                    viewModel.showAlert(InstallWidgetsDialogMessage.instance)
                }
            }
        }
        launch {
            viewModel.hasBannerFlow.collectLatest { hasNotes ->
                if (hasNotes) {
                    with(viewModel) {
                        // The dialog runs in viewModelScope, so neither collectLatest cancelling
                        // this block on a new value nor the end of the collecting scope stops it
                        // once started.
                        viewModelScope.launch {
                            showAiNotesPromoDialogFunction()
                        }
                    }
                }
            }
        }
        launch {
            viewModel.canShowFlow.collectLatest { canShow ->
                if (canShow) {
                    with(viewModel) {
                        viewModelScope.launch {
                            // Same pattern as above: the third-number promo runs in
                            // viewModelScope, so later values of canShowFlow do not cancel it.
                            thirdNumberPromoCoroutine()
                        }
                    }
                }
            }
        }
    }
}
