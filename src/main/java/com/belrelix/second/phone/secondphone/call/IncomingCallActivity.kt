/*
 * Shows a full-screen incoming-call screen that can appear over the lock screen and wake the
 * device. onCreate prepares the window and binds the layout to IncomingCallViewModel. It then
 * hands the launch intent to the view model and copies each contact the view model emits into the
 * binding. The accept and decline buttons start CallService with the matching intent and close the
 * screen, and a local broadcast with ACTION_DECLINE closes it from elsewhere. The companion builds
 * the launch intent, which carries the contact under EXTRA_CONTACT.
 */
package com.belrelix.second.phone.secondphone.call

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.belrelix.second.phone.secondphone.PhoneApp
import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.databinding.ActivityIncomingCallBinding
import com.belrelix.second.phone.secondphone.model.Contact
import com.google.android.material.floatingactionbutton.FloatingActionButton

class IncomingCallActivity : AppCompatActivity() {

    /* ------------------------------------------------------------
       Viewmodel
       ------------------------------------------------------------ */

    private val viewModel: IncomingCallViewModel by viewModels()

    /* ------------------------------------------------------------
       Binding
       ------------------------------------------------------------ */

    lateinit var binding: ActivityIncomingCallBinding

    var mFocusDuringOnPause : Boolean = false
    /* ------------------------------------------------------------
       Lifecycle
       ------------------------------------------------------------ */

    private fun prepareWindow() {
        // setShowWhenLocked and setTurnScreenOn exist only from API 27. The window flags below are
        // added on every version as well, so older devices get the same lock-screen and wake-up
        // behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        }

        // To make sure we fully wake the device up
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
            addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
            addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before setContentView so the lock-screen and wake-up flags are in place when the
        // window is first shown.
        prepareWindow()

        // Binding
        binding = DataBindingUtil.setContentView<ActivityIncomingCallBinding>(
            this,
            R.layout.activity_incoming_call
        ).apply {
            viewModel = this@IncomingCallActivity.viewModel
            // Setting the lifecycle owner lets LiveData expressions in the layout refresh
            // themselves while the activity is active.
            lifecycleOwner = this@IncomingCallActivity
        }

        viewModel.contact.observe(this@IncomingCallActivity) {
            binding.contact = it
            // Flushes the new contact into the views at once instead of waiting for the next
            // frame.
            binding.executePendingBindings()
        }

        // The view model receives the launch intent and the key under which getIntent stored the
        // contact.
        binding.viewModel?.handleIntent(intent, EXTRA_CONTACT)

        findViewById<FloatingActionButton>(R.id.acceptButton).setOnClickListener {
            startService(CallService.getAcceptCallIntent(this))
            finish()
        }

        findViewById<FloatingActionButton>(R.id.declineButton).setOnClickListener {
            startService(CallService.getDeclineCallIntent(this))
            // Accept only finishes this screen. Decline uses finishAndRemoveTask, so the call
            // screen's task also leaves the recents list.
            finishAndRemoveTask()
        }

        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // activity object. A decline broadcast sent while the activity is stopped still closes it.
        localBroadcastManager.registerReceiver(callEventReceiver, callEventReceiver.getIntentFilter())
    }

    override fun onDestroy() {
        super.onDestroy()

        LocalBroadcastManager.getInstance(this).unregisterReceiver(callEventReceiver)
    }

    override fun onPause() {
        super.onPause()

        mFocusDuringOnPause = hasWindowFocus()
    }

    override fun onStop() {
        super.onStop()
        if (mFocusDuringOnPause) {
        }
    }
    /* ------------------------------------------------------------
       Receiver
       ------------------------------------------------------------ */

    val callEventReceiver = CallEventReceiver()

    /**
     * Inner, so onReceive can call the enclosing activity's finishAndRemoveTask.
     */
    inner class CallEventReceiver : BroadcastReceiver() {

        fun getIntentFilter() = IntentFilter().apply {
            addAction(ACTION_DECLINE)
        }

        override fun onReceive(context: Context?, data: Intent) {
            when (data.action) {
                ACTION_DECLINE -> finishAndRemoveTask()
            }
        }
    }

    /* ------------------------------------------------------------
       Companion
       ------------------------------------------------------------ */

    companion object {
        val TAG: String = IncomingCallActivity::class.java.name

        const val EXTRA_CONTACT = "extra_contact"
        const val ACTION_DECLINE = "action_decline"

        fun getIntent(context: Context, contact: Contact): Intent {
            return Intent(context, IncomingCallActivity::class.java).apply {
                // When the app is not in the foreground, the existing task is cleared, so the call
                // screen starts as the root of a fresh task rather than on top of other app
                // screens.
                if ((context.applicationContext as PhoneApp).isAppInForeground().not()) {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

                }
                // Always added because callers may pass a non-activity context, such as a service,
                // and Android requires a new task to start an activity from one.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(EXTRA_CONTACT, contact)
            }
        }

        fun start(context: Context, contact: Contact) {
            context.startActivity(getIntent(context, contact))
        }
    }
}
