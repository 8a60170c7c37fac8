/*
 * Drives the main screen: binds a layout holding an ad view, a child fragment container, a divider
 * and a bottom navigation bar, and ties that bar to a lazily created NavController. The base
 * fragment's hooks do the wiring. They start state collectors, push the current audio and
 * notification permission state into view models, register fragment-result listeners for the
 * dialogs this screen can show, and set up the bottom bar. A single NavController instance in
 * navigationTabState is shared by the bottom bar setup and by onStart/onStop, which add and remove
 * a destination listener. The implemented interfaces reach the permission launchers and secondary
 * view models through the getters below.
 */
package com.belrelix.second.phone.secondphone.view.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.navigation.NavController
import com.applovin.mediation.ads.MaxAdView
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.DeleteCallAlertMessageUi
import com.belrelix.second.phone.core.ui.model.DeleteConversationAlertMessageUi
import com.belrelix.second.phone.core.ui.model.HasActiveNumberAlertMessage
import com.belrelix.second.phone.core.ui.model.HasLockedNumberAlertMessage
import com.belrelix.second.phone.core.ui.model.InstallWidgetsDialogMessage
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AiNotePromoCallback
import unnamed.AiNotePromoKey
import unnamed.BaseViewModelFragment
import unnamed.BottomSheetHost
import unnamed.BottomSheetViewModel
import unnamed.ViewModelHolder
import unnamed.CallsFromFreeNumberCallback
import unnamed.CallsFromFreeNumberKey
import unnamed.CancelResultCallback
import unnamed.CancelResultKey
import unnamed.CreditsDialogBehaviour
import unnamed.DeleteCallCallback
import unnamed.DeleteConversationCallback
import unnamed.FragmentMainBinding
import unnamed.FreeNumberViewModel
import unnamed.HasActiveNumberCallback
import unnamed.HasLockedNumberCallback
import unnamed.InstallWidgetsCallback
import unnamed.ItemSelectedListener
import unnamed.LinkHandler
import unnamed.LongClickListener
import unnamed.MainActivityViewModel
import unnamed.MainViewModel
import unnamed.NavEvent
import unnamed.NavigationItemSelectedListener
import unnamed.NavigationListenerHolder
import unnamed.NavigationResultListener
import unnamed.NavigationTabStateProvider
import unnamed.NotificationsPermissionBehavior
import unnamed.NotificationsPermissionResultCallback
import unnamed.NotificationsPermissionResultKey
import unnamed.NotificationsStateViewModel
import unnamed.FragmentResultCallback
import unnamed.PermissionViewModel
import unnamed.RecordingPermissionDialogHelper
import unnamed.RequestResultCallback
import unnamed.ScreenKey
import unnamed.SmsFromFreeNumberKey
import unnamed.ScreenResultCallback
import unnamed.ThirdNumberDialogPromo
import unnamed.ThirdNumberDialogPromoCallback
import unnamed.UiEvent
import unnamed.ViewBindingStrategy
import unnamed.WidgetViewModel
import unnamed.collectBuySubscriptionResults
import unnamed.collectMainState
import androidx.viewbinding.ViewBindings
import unnamed.getSystemInsets
import unnamed.hasPermission
import unnamed.hasPostNotificationPermission
import unnamed.initMainObservers
import unnamed.addListener
import unnamed.launchOnStarted
import unnamed.requestCredits
import unnamed.setResultListener
import unnamed.setResultListenerWithCallback
import unnamed.setupCreditsData
import unnamed.setupGreetingAndPermissions
import unnamed.setupNotificationsData
import unnamed.throwNullPointerException
import by.kirich1409.viewbindingdelegate.viewBinding

class MainFragment : BaseViewModelFragment<MainViewModel>(R.layout.fragment_main),
    ViewModelHolder,
    NotificationsPermissionBehavior,
    CreditsDialogBehaviour,
    BottomSheetHost {

    companion object {

        /**
         * Shows a red numeric badge on the given bottom navigation tab, or removes it when the
         * count is zero or negative. For example, a count of 3 reuses or creates the tab's badge
         * and sets it to 3, while a count of 0 or -1 removes it. It reads the binding and context,
         * so it only works while the fragment's view exists.
         */
        @JvmStatic
        fun updateBadge(f: MainFragment, tabId: Int, count: Int) {
            if (count <= 0) {
                f.binding.vNavigation.removeBadge(tabId)
                return
            }
            val badgeDrawable = f.binding.vNavigation.getOrCreateBadge(tabId)
            badgeDrawable.number = count
            badgeDrawable.backgroundColor = f.requireContext().getColor(R.color.red)
        }
    }

    /**
     * Registered while the fragment is being constructed, because AndroidX only accepts result
     * registrations made before the fragment is started. Both launchers request a single
     * permission string.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), FragmentResultCallback(this, 0))

    private val lazyDialogHelper: Lazy<RecordingPermissionDialogHelper> = inject()

    private val requestLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), RequestResultCallback(this))

    override val viewModel: MainViewModel by viewModel()

    /**
     * Fragment-scoped view models are resolved on first access through the getters below. The
     * activity-scoped ones are shared with the activity and with any other fragment of it.
     */
    private val lazyNavigationViewModel: Lazy<BottomSheetViewModel> = viewModel()
    private val lazyCallViewModel: Lazy<WidgetViewModel> = viewModel()
    private val lazyRecordingViewModel: Lazy<PermissionViewModel> = viewModel()
    private val lazySettingsViewModel: Lazy<NotificationsStateViewModel> = viewModel()

    // Activity-scoped view models
    val lazyActivityViewModel: Lazy<MainActivityViewModel> = activityViewModel()
    @JvmField
    val lazyListViewModel: Lazy<FreeNumberViewModel> = activityViewModel()

    /**
     * Builds the binding by looking up each required child view in turn. The variable i always
     * holds the id of the view currently being checked, so the exception names the first one
     * missing. For example, if the ad view exists but the fragment container does not, the message
     * names localFragmentsContainer. The container is only checked for presence and is not kept in
     * the binding.
     */
    val binding: FragmentMainBinding by viewBinding(
        { fragment: Fragment ->
            val view = fragment.requireView()
            var i = R.id.bottomNavigationAdView
            val adView = ViewBindings.findChildViewById<MaxAdView>(view, R.id.bottomNavigationAdView)
            if (adView != null) {
                i = R.id.localFragmentsContainer
                if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.localFragmentsContainer) != null) {
                    i = R.id.vDivider
                    val divider = ViewBindings.findChildViewById<View>(view, R.id.vDivider)
                    if (divider != null) {
                        i = R.id.vNavigation
                        val navigation = ViewBindings.findChildViewById<BottomNavigationView>(view, R.id.vNavigation)
                        if (navigation != null) {
                            return@viewBinding FragmentMainBinding(
                                view as ConstraintLayout,
                                adView,
                                divider,
                                navigation
                            )
                        }
                    }
                }
            }
            throwNullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(i)))
        },
        ViewBindingStrategy.Companion
    )
    /**
     * Resolves through the binding on every access, so it is valid only between view creation and
     * view destruction.
     */
    override val navigator get() = binding

    /**
     * Not synchronized, so it must only be read on the main thread. The same NavController
     * instance serves both onStart/onStop and the bottom bar setup.
     */
    private val navigationTabState: Lazy<NavController> =
        lazy(LazyThreadSafetyMode.NONE, NavigationTabStateProvider(this))

    private val navigationListener = LinkHandler(this)

    override fun getPermissionRequester(): ActivityResultLauncher<String> {
        return permissionLauncher
    }

    override fun getNotificationLauncher(): ActivityResultLauncher<String> = requestLauncher

    override fun getBottomSheetViewModel(): BottomSheetViewModel {
        return lazyNavigationViewModel.value
    }

    override fun getCallViewModel(): WidgetViewModel {
        return lazyCallViewModel.value
    }

    override fun getRecordingViewModel(): PermissionViewModel {
        return lazyRecordingViewModel.value
    }

    override fun getViewModelState(): NotificationsStateViewModel {
        return lazySettingsViewModel.value
    }

    /**
     * Both interface getters return the same NotificationsStateViewModel instance.
     */
    override fun getPermissionStateViewModel(): NotificationsStateViewModel = getViewModelState()

    // Applies the bottom system inset as bottom padding of the navigation view
    private class AdjustInsetsListener(val fragment: MainFragment) : OnApplyWindowInsetsListener {
        // Only the bottom padding changes; the other three are kept. The insets are returned
        // unconsumed, so other views still receive them.
        override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
            val insets = getSystemInsets(view, windowInsets)
            val navigation = fragment.binding.vNavigation
            val bottom = insets.bottom
            navigation.setPadding(navigation.paddingLeft, navigation.paddingTop, navigation.paddingRight, bottom)
            return windowInsets
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shows the dialog once the fragment is at least started
        lifecycleScope.launch {
            withStarted {
                lazyDialogHelper.value.show(requireActivity()) {
                    viewModel.navigationEvents.send(UiEvent.ShowEvent)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        with(viewModel) {
            // Resets the captured flag every time the screen becomes visible again.
            setCaptured(captured = false)
        }
    }

    override fun onDestroyView() {
        // The ad view is destroyed with the view, only while the fragment is still added.
        if (isAdded) {
            // Runs before super.onDestroyView so the binding can still reach the view.
            binding.bottomNavigationAdView.destroy()
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Adds the listener here and removes the same instance in onStop, so it only receives
        // destination changes while the fragment is started.
        navigationTabState.value.addListener(navigationListener)
    }

    override fun onStop() {
        super.onStop()
        val valueState = navigationTabState.value
        val listener = navigationListener
        valueState.removeOnDestinationChangedListener(listener)
    }

    override fun initViews() {
        // Tied to the view lifecycle, so collection stops when the view is destroyed and restarts
        // with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            collectBuySubscriptionResults(this@MainFragment)
        }
        setupNotificationsData()
        setupCreditsData()
        requestCredits(0L)
        launchOnStarted {
            collectMainState(this@MainFragment)
        }
        // Pushes the current permission state into the view models, so they begin from what the
        // system reports rather than from defaults. The notification visibility is passed with
        // shouldUpdate set to false.
        getRecordingViewModel().setPermissionGranted(
            hasRecordAudioPermission = requireContext().hasPermission("android.permission.RECORD_AUDIO")
        )
        getViewModelState().updateVisibility(
            currentVisibility = requireContext().hasPostNotificationPermission(),
            shouldUpdate = false
        )
    }

    override fun initDependencies() {
    }

    override fun initLaunchState() {
        initMainObservers()
    }

    override fun bindData() {
        getCallViewModel().events.navigationEvent.let {
            val k = it.key
            // Uses the key carried by the call view model's navigation event. The listener is
            // registered on the parent fragment manager, tied to this fragment's lifecycle, so
            // results are delivered only while it is started.
            parentFragmentManager.setFragmentResultListener(
                k,
                this,
                NavigationResultListener(it, this)
            )
        }
        setupGreetingAndPermissions()
        // Each listener below matches one dialog's result key to a callback bound to this
        // fragment. The notification permission result is tied to the view lifecycle; the rest are
        // tied to the fragment.
        setResultListener(CancelResultKey, CancelResultCallback(this, 1))
        setResultListenerWithCallback(
            NotificationsPermissionResultKey,
            viewLifecycleOwner,
            NotificationsPermissionResultCallback(this, 0)
        )
        setResultListener(
            DeleteConversationAlertMessageUi.DeleteConversationEvent.instance,
            DeleteConversationCallback(this)
        )
        setResultListener(DeleteCallAlertMessageUi.DeleteCallEvent.instance, DeleteCallCallback(this, 0))
        setResultListenerWithCallback(SmsFromFreeNumberKey.instance, this, ScreenResultCallback(this))
        setResultListenerWithCallback(CallsFromFreeNumberKey.CALLS_FROM_FREE_NUMBER_KEY, this, CallsFromFreeNumberCallback(this))
        setResultListenerWithCallback(HasActiveNumberAlertMessage.Key.KEY, this, HasActiveNumberCallback(this, 0))
        setResultListenerWithCallback(HasLockedNumberAlertMessage.Key.KEY, this, HasLockedNumberCallback(this))
        setResultListenerWithCallback(InstallWidgetsDialogMessage.Key.KEY, this, InstallWidgetsCallback(this))
        setResultListenerWithCallback(AiNotePromoKey.instance, this, AiNotePromoCallback(this))
        setResultListenerWithCallback(ThirdNumberDialogPromo, this, ThirdNumberDialogPromoCallback(this))
    }

    override fun setupViews() {
        setupNavigationView()
    }

    override fun setupCallbacks() {
        // The base class sets up the views from here; this override replaced it, so the bottom
        // navigation was never set up.
        setupViews()
    }

    override fun setupInsets() {
        val vNavigation = binding.vNavigation
        // The inset listener re-applies the bottom padding each time the window insets change.
        ViewCompat.setOnApplyWindowInsetsListener(vNavigation, AdjustInsetsListener(this))
    }

    private fun setupNavigationView() {
        setupInsets()
        val vNavigation = binding.vNavigation
        // A null tint list makes the bar draw its icons in their own colors instead of tinting
        // them.
        vNavigation.itemIconTintList = null
        val tabState = navigationTabState.value
        vNavigation.setOnItemSelectedListener(NavigationItemSelectedListener(tabState))
        // The listener holds the bar through a weak reference, so the NavController does not keep
        // a destroyed view alive.
        tabState.addListener(
            NavigationListenerHolder(WeakReference(vNavigation), tabState)
        )
        vNavigation.setOnItemSelectedListener(ItemSelectedListener(this))
        val menu = vNavigation.menu
        val size = menu.size()
        // Looks up each item's view by its menu item id and attaches a long-click listener to it.
        for (index in 0 until size) {
            vNavigation.findViewById<View>(menu.getItem(index).itemId).setOnLongClickListener(LongClickListener())
        }
        // Restores the tab stored in the view model's tab state. It is set after the listeners are
        // attached.
        vNavigation.selectedItemId = viewModel.tabState.selectedTab.value.id
    }

    override fun handleNavigation(destination: NavEvent.RouteEvent) {
        super.handleNavigation(destination)
    }
}
