/*
 * Shows one contact's name and phone numbers and passes the user's actions on them to
 * ContactDetailsViewModel. The view model is built from the "ARGS_DETAILS" parcelable in the
 * fragment arguments. Its state and loading flows are collected while the view is started, and
 * they fill the name, the numbers list and a progress indicator. Before a number is opened or
 * called, microphone permission is checked through a separate PermissionViewModel, which the
 * launcher result keeps up to date. Subscription purchase results and alert dialog results arrive
 * as fragment results and alert callbacks, and are handed on to the view model.
 */
package com.belrelix.second.phone.feature.contact.ui.details

import android.os.Build
import android.os.Parcelable
import android.widget.PopupMenu
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.DeleteContactAlertMessageUi
import com.belrelix.second.phone.core.ui.model.HasActiveNumberAlertMessage
import com.belrelix.second.phone.core.ui.model.HasLockedNumberAlertMessage
import com.belrelix.second.phone.core.ui.navigation.BuySubscriptionResult
import com.belrelix.second.phone.feature.contact.ui.databinding.FragmentContactDetailsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseViewModelFragment
import unnamed.BottomSheetViewModel
import unnamed.BottomSheetViewModelHost
import unnamed.ContactDetailsAlertKey
import unnamed.ContactMenuListener
import com.belrelix.second.phone.feature.contact.ui.details.ContactDetailsViewModel
import unnamed.ItemModel as ContactNumberItem
import unnamed.ContactDetailsNumbersAdapter as ContactNumbersAdapter
import unnamed.GeneralAlertMessageKey
import unnamed.NavigationBarInsetsListener
import unnamed.PermissionViewModel
import unnamed.RecordAudioPermissionHost
import unnamed.ViewLifecycleValue
import unnamed.applyLaunchState
import unnamed.clearAlertMessageResult
import unnamed.clearLaunchState
import unnamed.isPermissionGranted
import unnamed.launchWhenViewStarted
import unnamed.onAlertMessageAction
import unnamed.onAlertMessageResult

class ContactDetailsFragment : BaseViewModelFragment<ContactDetailsViewModel>(
    R.layout.fragment_contact_details
), RecordAudioPermissionHost, BottomSheetViewModelHost {

    companion object {}

    fun getViewModel2(): ContactDetailsViewModel = viewModel

    override val recordingViewModel: PermissionViewModel by viewModel()

    /**
     * Registering in a property initializer runs during construction, which the Activity Result
     * API requires to happen before the fragment is created. Whether the user grants or denies,
     * the answer goes straight to the enabled state.
     */
    override val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            recordingViewModel.updateEnabledState(granted)
        }

    /**
     * Scoped to the hosting activity through ownerProducer, so every fragment in that activity
     * that asks the same way gets this one instance.
     */
    override val activityViewModel: BottomSheetViewModel by viewModel(
        ownerProducer = { requireActivity() }
    )

    override val viewModel: ContactDetailsViewModel by viewModel {
        val arguments = requireArguments()
        // On API 33 and later the typed getParcelable overload is used; older versions fall back
        // to the untyped one. requireArguments throws if the fragment was created without
        // arguments.
        val details = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable("ARGS_DETAILS", Parcelable::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable("ARGS_DETAILS")
        }
        parametersOf(details)
    }

    override val navigator get() = binding
    val binding: FragmentContactDetailsBinding by viewBinding(FragmentContactDetailsBinding::bind)

    /**
     * The adapter gets three callbacks: tapping a number, calling a number and selecting a number.
     */
    private val adapter by ViewLifecycleValue(this) {
        ContactNumbersAdapter(
            ::handlePermissionRequired,
            ::handleCallRequired,
            viewModel::onNumberSelected
        )
    }

    override fun initDependencies() {
        // Clears any alert result still stored under ContactDetailsAlertKey before the base
        // class's own dependency setup runs.
        clearAlertMessageResult(ContactDetailsAlertKey)
        super.initDependencies()
    }

    override fun initViews() {
        observeRecordAudioPermission()
        observePermissionRequests(0L)

        // Seeds the enabled state from the current grant, because the launcher only reports back
        // after a request.
        recordingViewModel.updateEnabledState(
            requireContext().isPermissionGranted("android.permission.RECORD_AUDIO")
        )

        launchWhenViewStarted {
            viewModel.state.collect { state ->
                binding.tvName.text = state.name
                adapter.submitList(state.numbers)
            }
        }
        launchWhenViewStarted {
            viewModel.loadingState.collect { binding.progressIndicator.root.isVisible = it }
        }
    }

    override fun initLaunchState() {
        applyLaunchState()
    }

    override fun releaseLaunchState() {
        clearLaunchState()
    }

    override fun bindData() {
        observeBottomSheetEvents()

        val buySubscriptionKey = viewModel.buySubscription.resultKey
        // Uses this fragment as the lifecycle owner, so the listener only delivers while the
        // fragment is active. Only a "result_ok" status is handled. A missing nested data bundle
        // is ignored, and a payload that is not a BuySubscriptionResult throws
        // IllegalAccessException.
        parentFragmentManager.setFragmentResultListener(buySubscriptionKey.requestKey, this) { _, bundle ->
            if (bundle.getString("key_status") == "result_ok") {
                val dataBundle = bundle.getBundle("key_data_bundle") ?: return@setFragmentResultListener
                @Suppress("DEPRECATION")
                val data = dataBundle.get("key_data_bundle")
                if (data !is BuySubscriptionResult) {
                    throw IllegalAccessException("Wrong data type! ${buySubscriptionKey.requestKey} $data")
                }
                viewModel.onBuySubscriptionResult(data)
            }
        }

        // Reached once the user confirms the delete alert, and only then is the deletion carried
        // out.
        onAlertMessageResult(DeleteContactAlertMessageUi.Key) {
            viewModel.onDeleteContactConfirmed()
        }
        onAlertMessageAction(GeneralAlertMessageKey, this) {
            viewModel.onGeneralAlertAction()
        }
        onAlertMessageAction(HasActiveNumberAlertMessage.Key, this) {
            viewModel.onHasActiveNumberAlertAction()
        }
        onAlertMessageAction(HasLockedNumberAlertMessage.Key, this) {
            viewModel.onHasLockedNumberAlertAction()
        }
    }

    override fun setupViews() {
        val navigationBarSpace = binding.navigationBarSpace
        // The navigation bar spacer gets the insets, so the content stays clear of the system
        // navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(
            navigationBarSpace,
            NavigationBarInsetsListener(navigationBarSpace)
        )
    }

    override fun setupCallbacks() {
        setupViews()

        with(binding) {
            rvNumbers.adapter = adapter

            vTitleBar.setOnBackClickListener {
                viewModel.returnToPrevScreen()
            }
            // The title bar's action opens the contact's menu: edit or delete.
            vTitleBar.getActionIcon().setOnClickListener { icon ->
                PopupMenu(icon.context, icon).apply {
                    inflate(R.menu.contact_menu)
                    setOnMenuItemClickListener(ContactMenuListener(this@ContactDetailsFragment))
                    show()
                }
            }
        }
    }

    // Microphone access is only needed for numbers that require audio recording.
    private fun handlePermissionRequired(item: ContactNumberItem) {
        // Both conditions must hold for a request. With permission already granted, a number that
        // needs recording opens at once. Without permission, a number that does not need recording
        // also opens at once.
        if (!requireContext().isPermissionGranted("android.permission.RECORD_AUDIO") && item.requiresRecordAudio) {
            recordingViewModel.requestForAction()
        } else {
            viewModel.openNumber(item)
        }
    }

    private fun handleCallRequired(item: ContactNumberItem) {
        // Unlike opening a number, calling always needs the microphone, whatever the item. When
        // the permission is missing, only a request is made and no call is placed by this
        // invocation.
        if (!requireContext().isPermissionGranted("android.permission.RECORD_AUDIO")) {
            recordingViewModel.requestForAction()
        } else {
            viewModel.callNumber(item)
        }
    }
}
