/*
 * Drives a bottom sheet for starting a new call. It builds its view model from a number carried in
 * the arguments, wires the keypad, contact list, country button and title bar to that view model,
 * and turns dialog and purchase results into view model calls. Setup is split across base-class
 * hooks, and BaseViewModelFragment decides the order they run in. State is shared through view
 * models with wider scopes: the keypad one belongs to the parent fragment and the free-number one
 * to the activity. Fragment results carry the current keypad text back into the view model.
 */
package com.belrelix.second.phone.secondphone.view.fragment.recent.call

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentResultListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.HasActiveNumberAlertMessage
import com.belrelix.second.phone.core.ui.model.HasLockedNumberAlertMessage
import com.belrelix.second.phone.core.ui.navigation.BuySubscriptionResult
import com.belrelix.second.phone.core.ui.navigation.NewCallArgs
import com.belrelix.second.phone.secondphone.databinding.FragmentBottomSheetNewCallBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import unnamed.CountryRegionEvent as AnalyticsEvent
import unnamed.BaseViewModelFragment
import unnamed.BottomSheetViewModel
import unnamed.CallSheetProvider
import unnamed.CallSheetSetupCollector
import unnamed.CallsFromFreeNumberKey
import unnamed.ContactPickerProvider
import unnamed.CreditsDialogBehaviour
import unnamed.DependencyInjector
import unnamed.FreeNumberViewModel
import unnamed.KeypadSelectionCallback
import unnamed.LifecycleAdapterDelegate
import unnamed.NewCallBottomSheetViewModel
import unnamed.NewCallResultListener
import unnamed.PermissionViewModel
import unnamed.PreferencesStore
import unnamed.ScreenKey
import unnamed.KeypadTitleParameters as SubscriptionSource
import unnamed.TitleBarBinder
import unnamed.TitleViewModel
import unnamed.hasRecordAudioPermission
import unnamed.launchInViewLifecycle
import unnamed.setResultListener
import unnamed.key
import unnamed.observeLifecycle
import unnamed.scheduleDelayed
import unnamed.trackScreen
import unnamed.KeypadContactsAdapter
import unnamed.lastSimActiveInfo
import unnamed.screenKey

class NewCallBottomSheetFragment : BaseViewModelFragment<NewCallBottomSheetViewModel>(
    layoutResId = R.layout.fragment_bottom_sheet_new_call
), ContactPickerProvider, CreditsDialogBehaviour {

    val binding: FragmentBottomSheetNewCallBinding by viewBinding(FragmentBottomSheetNewCallBinding::bind)

    /**
     * Delegated property built from this fragment; setupCallbacks attaches it to contactsList.
     */
    val adapter: KeypadContactsAdapter by LifecycleAdapterDelegate(this, CallSheetProvider(this))

    /**
     * Koin runs the parameters lambda when the view model is first created, so the arguments are
     * read at that point and not at construction.
     */
    private val callViewModel: NewCallBottomSheetViewModel by viewModel(parameters = { extractArgs(this) })

    private val appSettings: PreferencesStore by inject()

    /**
     * Despite the delegate name, ownerProducer scopes this view model to the parent fragment's
     * store. requireParentFragment throws IllegalStateException if the sheet is not hosted as a
     * child fragment.
     */
    private val keypadViewModel: BottomSheetViewModel by activityViewModel(
        ownerProducer = { requireParentFragment() }
    )
    private val numberViewModel: FreeNumberViewModel by activityViewModel()

    val countryViewModel: PermissionViewModel by viewModel()

    private val buyViewModel: TitleViewModel by viewModel(parameters = SubscriptionSource())

    /**
     * Registered in a field initializer, which meets the rule that launchers are registered before
     * the fragment is started. The Boolean permission answer goes to NewCallResultListener.
     */
    override val contactLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            NewCallResultListener(this)
        )

    /**
     * Returns the same instance as viewModel below, so the base class, the listeners and this
     * fragment all act on one view model.
     */
    override fun initViewModel(): NewCallBottomSheetViewModel = callViewModel

    override val viewModel: NewCallBottomSheetViewModel get() = callViewModel
    override val navigator get() = binding

    /** The free-number dialog's answers, as the sheet's collectors read them. */
    val freeNumberViewModel: FreeNumberViewModel get() = numberViewModel

    /** The microphone permission was answered. */
    fun handleActivityResult(granted: Boolean) = permissionViewModel().setPermissionGranted(granted)

    override fun permissionViewModel(): PermissionViewModel = countryViewModel

    override fun bottomSheetViewModel(): BottomSheetViewModel = keypadViewModel

    override fun initDependencies() {
        DependencyInjector.init(this)
    }

    override fun initLaunchState() {
        DependencyInjector.launch(this)
    }

    override fun initViews() {
        observeLifecycle()
        scheduleDelayed(150)

        TitleBarBinder.bind(
            titleBar = binding.lytTitleBar,
            lifecycleOwner = viewLifecycleOwner,
            viewModel = buyViewModel,
            screen = AnalyticsEvent.Screen.KEYPAD,
            keypadCallback = KeypadSelectionCallback(this)
        )

        // Each value sent on callSheetChannel is handled by a CallSheetSetupCollector built around
        // this fragment.
        launchInViewLifecycle {
            val handler = CallSheetSetupCollector(this@NewCallBottomSheetFragment)
            callViewModel.callSheetChannel.collect(handler)
        }
    }

    override fun bindData() {
        trackScreen()
        listenSelectedFreeNumber()
        listenNumberResult()
        listenLockedNumberResult()
        listenPurchaseResult()
    }

    override fun setupCallbacks() {
        // Slides the keyboard in from below while fading it in
        binding.vKeyboard.visibility = View.VISIBLE
        // Starts the keyboard one full height below its resting place. If the view has not been
        // laid out yet, height is 0 and only the fade shows. With height 600, it moves from 600px
        // to 0 over 500 ms.
        binding.vKeyboard.translationY = binding.vKeyboard.height.toFloat()
        binding.vKeyboard.alpha = 0f
        binding.vKeyboard.animate().translationY(0f).alpha(1f).setDuration(500L).start()
        binding.btnCall.setOnClickListener {
            callViewModel.makeCall()
        }
        // Every text change reloads contacts with the new keypad text, so the list follows what is
        // typed.
        binding.vKeyboard.setTextChangeListener {
            callViewModel.reloadContacts(it)
        }
        binding.vKeyboard.addContactAction = callViewModel::onAddContact
        binding.ivCountry.setOnClickListener {
            // Hands the view model the last SIM info stored in preferences, read at the moment of
            // the tap.
            callViewModel.onRatesClick(appSettings.lastSimActiveInfo)
        }

        binding.contactsList.adapter = adapter

        binding.backgroundContainer.setOnClickListener {
            callViewModel.onBackgroundClick()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the record-audio permission on each resume, so a grant or revoke made while the
        // fragment was paused is picked up.
        permissionViewModel().setPermissionGranted(requireContext().hasRecordAudioPermission())
    }

    private fun listenSelectedFreeNumber() {
        setResultListener(CallsFromFreeNumberKey.CALLS_FROM_FREE_NUMBER_KEY, this) { _, _ ->
            callViewModel.goToCalls()
        }
    }

    private fun listenNumberResult() {
        setResultListener(HasActiveNumberAlertMessage.Key.key, this) { _, _ ->
            val (keypadText) = callViewModel.keypadState.value
            callViewModel.onResolvedAlertDialog(
                hasActiveNumber = true,
                hasLockedNumber = false,
                phone = keypadText
            )
        }
    }

    private fun listenLockedNumberResult() {
        setResultListener(HasLockedNumberAlertMessage.Key.key, this) { _, _ ->
            val (keypadText) = callViewModel.keypadState.value
            // Same call as the active-number listener, with the two flags swapped.
            callViewModel.onResolvedAlertDialog(
                hasActiveNumber = false,
                hasLockedNumber = true,
                phone = keypadText
            )
        }
    }

    private fun listenPurchaseResult() {
        // The result key comes from purposeRouter's screen key, so only results posted under that
        // key arrive. The listener is on parentFragmentManager, so the purchase flow has to set
        // its result on that same manager.
        val screenKey = callViewModel.purposeRouter.screenKey
        parentFragmentManager.setFragmentResultListener(
            screenKey.key,
            this,
            SubscriptionResultListener(screenKey, this)
        )
    }

    class SubscriptionResultListener(
        private val screenKey: ScreenKey<*>,
        private val fragment: NewCallBottomSheetFragment
    ) : FragmentResultListener {

        override fun onFragmentResult(key: String, bundle: Bundle) {
            // Statuses other than result_ok are ignored without any call to the view model.
            if (bundle.getString("key_status") == "result_ok") {
                // A missing data bundle ends handling silently.
                val dataBundle = bundle.getBundle("key_data_bundle") ?: return
                @Suppress("DEPRECATION")
                val data = dataBundle.get("key_data_bundle")
                // Any other payload type, including null, throws and names the screen key and the
                // value.
                if (data !is BuySubscriptionResult) {
                    throw IllegalAccessException("Wrong data type! ${screenKey.key} $data")
                }

                val tariffGroupId = data.tariffGroupId
                val type = data.type
                val isPurchased = data.isSubscriptionPurchased
                // initViewModel returns the shared callViewModel, so the purchase outcome lands in
                // the same view model the sheet uses.
                fragment.initViewModel().onPurchaseResult(
                    isPurchased = isPurchased,
                    purpose = type,
                    tariffGroupId = tariffGroupId
                )
            }
        }
    }

    private companion object {
        // Passes the number from the navigation arguments to the view model
        fun extractArgs(fragment: NewCallBottomSheetFragment): ParametersHolder {
            val arguments = fragment.arguments
            // With no arguments, args is null and the view model receives a null number.
            val args = if (arguments == null) {
                null
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelable("cache", NewCallArgs::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getParcelable<NewCallArgs>("cache")
            }
            // The parameter is null when either the args or their number is absent.
            return parametersOf(args?.number)
        }
    }
}
