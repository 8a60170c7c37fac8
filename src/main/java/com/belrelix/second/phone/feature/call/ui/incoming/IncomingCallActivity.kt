/*
 * Hosts the incoming-call screen: it shows over the lock screen, wakes the display and passes
 * answer and decline taps to a FeatureViewModel built from the launching intent's extras. A second
 * view model, PermissionViewModel, drives the microphone permission flow. The activity serves as
 * the PermissionLauncherHost with a RequestPermission launcher, starts the collectors, then
 * reports whether RECORD_AUDIO is already granted. The companion createIntent packs the caller
 * value and flags into those extras.
 */
package com.belrelix.second.phone.feature.call.ui.incoming

import android.Manifest
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.base.BaseActivity
import com.belrelix.second.phone.feature.call.ui.databinding.ActivityIncomingCallBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.FeatureViewModel
import unnamed.IncomingCallSetupContinuation
import unnamed.MicrophoneSetupAction
import unnamed.PermissionLauncherHost
import unnamed.PermissionResultCallback
import unnamed.PermissionViewModel
import unnamed.hasPermission
import unnamed.launchInLifecycle

class IncomingCallActivity : BaseActivity<FeatureViewModel>(), PermissionLauncherHost {

    val binding by viewBinding(ActivityIncomingCallBinding::bind)

    val viewModel: FeatureViewModel by viewModel {
        // Koin passes the intent's extras, as filled by createIntent, to the FeatureViewModel
        // factory; this runs lazily on first access, once intent is set.
        parametersOf(intent.extras)
    }
    override val permissionViewModel: PermissionViewModel by viewModel()
    /**
     * As a property initializer this registers during construction, and AndroidX requires
     * registerForActivityResult before the activity reaches STARTED.
     */
    override val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        PermissionResultCallback(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Show the call screen above the lock screen and wake the device
        setShowWhenLocked(true)
        setTurnScreenOn(true)
        val keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
        // With a null callback, the result of the dismiss request is not reported back to the
        // activity.
        keyguardManager.requestDismissKeyguard(this, null)
        super.onCreate(savedInstanceState)
        // Lets the layout draw edge to edge, behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.activity_incoming_call)
        setShowWhenLocked(true)
        setTurnScreenOn(true)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        with(binding) {
            ibAnswer.setOnClickListener {
                viewModel.onAnswerClicked()
            }
            ibDecline.setOnClickListener {
                viewModel.onDeclineClicked()
            }
        }
        launchCollect(permissionViewModel, null)
        launchInLifecycle(MicrophoneSetupAction(this, this))
        // Reports the current RECORD_AUDIO grant only after the collectors above have been
        // launched.
        permissionViewModel.onPermissionChecked(hasPermission(this, Manifest.permission.RECORD_AUDIO))
        launchInLifecycle { IncomingCallSetupContinuation(this, this@IncomingCallActivity)() }
    }

    companion object {

        fun createIntent(context: Context, callerArg: String, callSecondArg: Boolean): Intent {
            val intent = Intent(context, IncomingCallActivity::class.java)
            // Always false, so every intent built here carries PermissionArg = false.
            val permissionArg = false
            intent.putExtras(
                bundleOf(
                    "CallerArg" to callerArg,
                    "CallSecondArg" to callSecondArg,
                    "PermissionArg" to permissionArg
                )
            )
            return intent
        }
    }
}
