/*
 * Shows a screen asking for microphone access, either during onboarding or from within the app.
 * When the view is created it records an analytics event whose source comes from the
 * PermissionAction argument. Continue starts the system RECORD_AUDIO request and hands the granted
 * flag to the view model. The back button and stopping the fragment both call goBack.
 */
package com.belrelix.second.phone.feature.call.ui.permissions

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import by.kirich1409.viewbindingdelegate.viewBinding
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.base.BaseViewModel
import f5.BaseFragment
import com.belrelix.second.phone.core.ui.databinding.FragmentPermissionMicrophoneBinding
import k5.hideKeyboard
import unnamed.KeyboardMode
import unnamed.PermissionAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AnalyticsEvent.Permission
import unnamed.AnalyticsEvent.Permission.PermissionSource
import unnamed.AnalyticsEvent.Permission.PermissionType

internal class MicrophonePermissionFragment : BaseFragment(R.layout.fragment_permission_microphone) {

    /**
     * Read lazily on first use; the argument must hold a PermissionAction constant name, or the
     * null assertion or valueOf throws.
     */
    private val permissionAction: PermissionAction by lazy {
        val action = requireArguments().getString("PermissionAction")!!
        PermissionAction.valueOf(action)
    }

    private val binding: FragmentPermissionMicrophoneBinding by viewBinding(FragmentPermissionMicrophoneBinding::bind)
    private val viewModel: MicrophonePermissionViewModel by viewModel()

    override fun createViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Exhaustive over both actions, so adding a PermissionAction constant needs a matching
        // branch here.
        val source = when (permissionAction) {
            PermissionAction.ONBOARDING -> PermissionSource.ONBOARDING
            PermissionAction.APP -> PermissionSource.APP
        }
        val event = Permission(type = PermissionType.MICROPHONE, source = source)
        viewModel.getService().track(event)
    }

    override fun setupObservers() = Unit

    override fun setupViews() = Unit

    override fun setupListeners() = with(binding) {
        ivBack.setOnClickListener { viewModel.goBack() }
        btnContinue.setOnClickListener {
            permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }
    }

    override fun setupWindowInsets() = Unit

    /**
     * Hides the keyboard and leaves the screen before the base stop handling runs.
     */
    override fun onFragmentStopped() {
        hideKeyboard(KeyboardMode.HIDDEN)
        viewModel.goBack()
        super.onFragmentStopped()
    }

    /**
     * Registered in a property initializer so the launcher exists before the fragment starts,
     * which the activity result API requires.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            viewModel.onPermissionResult(isGranted)
        }

    companion object
}
