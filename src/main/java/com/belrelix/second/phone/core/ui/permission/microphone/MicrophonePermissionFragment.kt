/*
 * Shows a screen that asks for the microphone permission. Continue opens the system RECORD_AUDIO
 * prompt and hands the granted-or-denied answer to PermissionViewModel. The back icon sends a
 * MICROPHONE_CANCEL result and then asks the view model to navigate back. Once the view is
 * created, the origin read from the arguments goes to the view model for analytics logging.
 */
package com.belrelix.second.phone.core.ui.permission.microphone

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import by.kirich1409.viewbindingdelegate.viewBinding
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.databinding.FragmentPermissionMicrophoneBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseViewModelFragment
import unnamed.PermissionEvent.FROM as PermissionOrigin
import unnamed.PermissionViewModel
import unnamed.ResultKeys
import unnamed.getSerializableCompat
import unnamed.inject
import unnamed.launch
import unnamed.sendResultCancel

class MicrophonePermissionFragment : BaseViewModelFragment<PermissionViewModel>(R.layout.fragment_permission_microphone) {
    override val viewModel by viewModel<PermissionViewModel>()
    override val navigator get() = binding
    private val binding by viewBinding(FragmentPermissionMicrophoneBinding::bind)
    /**
     * Read lazily on first use in onViewCreated; requireNotNull throws if getSerializableCompat
     * returns null, so every caller must set ARG_PERMISSION_ORIGIN.
     */
    private val origin: PermissionOrigin by lazy {
        requireNotNull(requireArguments().getSerializableCompat<PermissionOrigin>(ARG_PERMISSION_ORIGIN))
    }
    /**
     * Registered in a field initializer because the Activity Result API needs registration before
     * the fragment is started; isGranted is true when the user allows recording.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        viewModel.processPermissionResult(isGranted)
    }

    override fun initDependencies() {
        inject()
    }

    override fun initLaunchState() {
        launch()
    }

    override fun setupViews() {
        // no-op
    }

    override fun setupCallbacks() = with(binding) {
        ivBack.setOnClickListener { refresh() }
        btnContinue.setOnClickListener { launchMicrophoneRequest() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.logAnalyticsOnScreenLaunched(origin)
    }

    override fun refresh() {
        sendResultCancel(ResultKeys.MICROPHONE_CANCEL)
        viewModel.navigateBack()
    }

    private fun launchMicrophoneRequest() {
        permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
    }

    companion object {
        /** The argument that says where the screen was opened from (a PermissionEvent.FROM). */
        const val ARG_PERMISSION_ORIGIN = "ARG_PERMISSION_ORIGIN"
    }
}
