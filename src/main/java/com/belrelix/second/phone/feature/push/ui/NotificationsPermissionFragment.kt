/*
 * Shows the notification permission screen. The back button leaves the screen. The continue button
 * launches the system permission request, and the answer goes to the view model. refresh sends a
 * result and then leaves. When the view is created, the fragment sends a screen event tagged with
 * where the screen was opened from.
 */
package com.belrelix.second.phone.feature.push.ui

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.belrelix.second.phone.R
import unnamed.BaseViewModelFragment
import unnamed.BindingCallbacks
import unnamed.NotificationsPermissionViewModel
import unnamed.PermissionEvent
import unnamed.PermissionGrantedState
import unnamed.PermissionAction as PermissionSource
import unnamed.SourceProvider
import unnamed.Unreachable
import unnamed.dependencyScope
import unnamed.resolveViewModel
import unnamed.sendResultCancel
import unnamed.viewHolder

class NotificationsPermissionFragment :
    BaseViewModelFragment<NotificationsPermissionViewModel>(R.layout.fragment_permission_notifications) {

    /**
     * Resolved on first use, which is the ordinal check in onViewCreated.
     */
    private val source: PermissionSource by lazy(SourceProvider(this))

    override val navigator get() = binding
    private val binding by viewHolder(NotificationsBindingFactory(), BindingCallbacks)

    override val viewModel: NotificationsPermissionViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            NotificationsPermissionViewModel::class,
            viewModelStore,
            defaultViewModelCreationExtras,
            dependencyScope(this),
            null
        )
    }

    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires. The granted or denied Boolean is passed to
     * processPermissionResult.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { viewModel.processPermissionResult(it) }

    /**
     * Sends PermissionGrantedState.GRANTED through sendResultCancel first, then navigates back.
     */
    override fun refresh() {
        sendResultCancel(PermissionGrantedState.GRANTED)
        viewModel.navigateBack()
    }

    override fun initDependencies() = Unit

    override fun initLaunchState() = Unit

    override fun setupViews() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.setOnClickListener { viewModel.navigateBack() }
        binding.btnContinue.setOnClickListener { permissionLauncher.requestPermission() }
        // Screen placement follows the order of the permission sources
        val placement = when (source.ordinal) {
            // Ordinal 0 maps to onboarding and 1 to in-app, so reordering the source enum changes
            // this mapping.
            0 -> PermissionEvent.FROM.ONBOARDING
            1 -> PermissionEvent.FROM.IN_APP
            else -> {
                // Any other ordinal calls Unreachable.fail and returns without sending the screen
                // event.
                Unreachable.fail()
                return
            }
        }
        viewModel.viewEvents.sendViewEvent(
            PermissionEvent.PermissionScreen(PermissionEvent.PERMISSION.NOTIFICATIONS, placement)
        )
    }

    companion object
}
