/*
 * Runs the in-call screen for both outgoing and answered calls. It reads the number from the
 * intent extras, hands it to KeypadCallViewModel, then reacts to the view model's LiveData events:
 * locking the app, showing contacts, running the chronometer, typing keypad symbols, showing
 * dialogs, and starting or ending CallService. Layout changes switch between three ConstraintSets
 * cloned once at creation, so initSets must run after setContentView. A proximity wake lock and
 * the view model's receiver are taken in onResume and given up in onPause. A call starts only when
 * RECORD_AUDIO is granted; otherwise a dialog closes the screen.
 */
package com.belrelix.second.phone.secondphone.call

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.os.SystemClock
import android.provider.Settings
import android.text.InputType
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.transition.TransitionManager

import com.belrelix.second.phone.secondphone.PhoneApp
import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.base.BaseThemedActivity
import com.belrelix.second.phone.secondphone.base.bottombalance.BottomBalanceViewModel
import com.belrelix.second.phone.secondphone.credits.GetMoreCreditsActivity
import com.belrelix.second.phone.secondphone.databinding.ActivityKeypadCallBinding
import com.belrelix.second.phone.secondphone.lock.LockActivity
import com.belrelix.second.phone.secondphone.newpresentation.activity.ExtendNumberActivity
import com.belrelix.second.phone.secondphone.util.SharedPreferencesHelper
import com.belrelix.second.phone.secondphone.util.formatToPhone
import com.belrelix.second.phone.secondphone.util.openDemoMode
import com.belrelix.second.phone.secondphone.util.showNumberExpiredDialog
import com.belrelix.second.phone.secondphone.util.showNumberLockedDialog
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import android.widget.TextView
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Call control goes to CallService as intents, from the view model's startCallService event and
 * from the hang-up button and back key.
 */
class KeypadCallActivity : BaseThemedActivity() {

    private var powerManager: PowerManager? = null
    /**
     * Stays null when the device lacks proximity wake-lock support, and every use checks for null.
     */
    private var wakeLock: PowerManager.WakeLock? = null

    /**
     * setNormal holds the root's constraints as first inflated, while setKeyboard and
     * setSecondCall come from separate layout files. toggleKeyboard and toggleSecondCall each
     * apply one of these sets.
     */
    private var setNormal = ConstraintSet()
    private var setKeyboard = ConstraintSet()
    private var setSecondCall = ConstraintSet()

    /**
     * onResume checks isInitialized before using this, because the demo-mode branch of onCreate
     * returns before it is assigned.
     */
    private lateinit var binding: ActivityKeypadCallBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // In demo mode the screen passes control to openDemoMode and finishes at once. The return
        // skips all window, wake-lock and binding setup.
        when {
            SharedPreferencesHelper.getDemoMode(this) -> {
                openDemoMode()
                finish()
                return
            }
        }
        prepareWindow()
        powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        initWakeLock()
        binding = DataBindingUtil.setContentView(this,
            R.layout.activity_keypad_call
        )
        // Cloning setNormal reads the inflated root, so this must follow setContentView.
        initSets()
        val viewModel = ViewModelProvider(this).get(KeypadCallViewModel::class.java)
        // KEY_NUMBER (outgoing) takes priority over KEY_ANSWER_NUMBER (answered), and with neither
        // the number is empty. orEmpty covers an extra that is present but null, which
        // getIntentAnswer allows.
        viewModel.setFirstContact(formatToPhone(
            when {
                intent.hasExtra(KEY_NUMBER) -> intent.getStringExtra(KEY_NUMBER)
                intent.hasExtra(KEY_ANSWER_NUMBER) -> intent.getStringExtra(
                    KEY_ANSWER_NUMBER)
                else -> ""
            }.orEmpty()))
        binding.viewModel = viewModel
        binding.includeBottomBalance.setBottomBalanceViewModel(this,
            ViewModelProvider(this).get(BottomBalanceViewModel::class.java))
        binding.includeBottomBalance.setBlackBackground()
        viewModel.lockApp.observe(this, Observer {
            // The locked flag is set before LockActivity opens, so a repeated lockApp event does
            // not open a second lock screen.
            if (!(application as PhoneApp).isAppLocked()) {
                (application as PhoneApp).setAppLocked(true)
                startActivity(LockActivity.getIntent(this))
                finish()
            }
        })
        viewModel.setSecondContact.observe(this, Observer {
            binding.secondContact = it
            // Pushes the new contact into the views immediately instead of on the next frame.
            binding.executePendingBindings()
        })
        viewModel.setFirstContact.observe(this, Observer {
            binding.firstContact = it
            binding.executePendingBindings()
        })
        viewModel.onBackPress.observe(this, Observer {
            // Stops the service, then takes the back-key path, which sets RESULT_OK and finishes.
            stopService(Intent(this, CallService::class.java))
            onBackPressed()
        })

        binding.viewModel = viewModel

        // While this screen is shown, the hardware volume keys adjust the voice-call stream.
        volumeControlStream = AudioManager.STREAM_VOICE_CALL

        viewModel.startChrono.observe(this, Observer {
            // true hides the textView39 label and starts the timer from zero. false or null stops
            // the timer and shows the label again.
            if (it == true) {
                with(textView39) { visibility = View.GONE }
                onStartChrono()
            } else
                onStopChrono()
        })

        viewModel.sendSymbolToCurrentNumber.observe(this, Observer {
            sendSymbolToEditText(it)
        })

        viewModel.numberExpired.observe(this, Observer {
            showNumberExpiredDialog(this) { finish() }
        })

        viewModel.numberLocked.observe(this, Observer { phone ->
            showNumberLockedDialog(this, { finish() }, {
                startActivity(ExtendNumberActivity.getIntent(this, phone))
                finish()
            })
        })

        viewModel.showKeyboard.observe(this, Observer { show ->
            toggleKeyboard(show ?: false)
        })

        // TYPE_NULL keeps the soft keyboard closed for this field. Symbols arrive only through
        // sendSymbolToCurrentNumber, and the text stays selectable.
        binding.keypadEtNumber.setRawInputType(InputType.TYPE_NULL)
        binding.keypadEtNumber.setTextIsSelectable(true)

        viewModel.secondCall.observe(this, Observer {
            toggleSecondCall(it)
        })

        viewModel.showNotEnoughCredits.observe(this, Observer {
            showNotEnoughMoneySnackbar()
        })

        viewModel.startCallService.observe(this, Observer {
            // The event value is the number passed to getOutgoingCallIntent. ContextCompat uses
            // startForegroundService on API 26 and above, and startService on older versions.
            ContextCompat.startForegroundService(this, CallService.getOutgoingCallIntent(this, it))
        })

        // No call starts without the microphone permission. With it, KEY_NUMBER means an outgoing
        // call; anything else, including KEY_ANSWER_NUMBER or no extra at all, is treated as
        // answering.
        if (ContextCompat.checkSelfPermission(application, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            showPermissionAlertDialog()
        } else if (intent.hasExtra(KEY_NUMBER)) {
            viewModel.startCalling()
        } else {
            textView39.visibility = View.GONE
            viewModel.onAnswerCall()
        }

        // Hang-up button; CallService handles the finish-call intent.
        floatingActionButton.setOnClickListener {
            startService(CallService.getFinishCallIntent(this))
        }
    }

    /**
     * Hides the soft keyboard so it does not cover the snackbar. The screen finishes when the
     * snackbar is dismissed for any reason: timeout, swipe or action tap. So a credit shortfall
     * always ends this screen.
     */
    private fun showNotEnoughMoneySnackbar() {
        val view = findViewById<View>(android.R.id.content) ?: return
        val snackbar = Snackbar.make(view, R.string.credits_snackbar_title, Snackbar.LENGTH_LONG)
                .setAction(R.string.credits_snackbar_action) { startActivity(GetMoreCreditsActivity.getIntent(it.context)) }
                .setActionTextColor(ContextCompat.getColor(view.context, R.color.snackbar_blue_text_color))
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
        snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar?>() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                // The callback removes itself before finishing, so it runs at most once.
                snackbar.removeCallback(this)
                finish()
            }
        })
        snackbar.show()
    }

    /**
     * Both buttons close the screen; the settings button first opens the general system settings.
     * The message has the app name formatted into it.
     */
    private fun showPermissionAlertDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.permission_dialog_title)
        builder.setMessage(String.format(getString(R.string.permission_dialog_message), getString(R.string.app_name)))
        builder.setPositiveButton(R.string.permission_dialog_btn_ok) { dialog, _ ->
            dialog?.dismiss()
            finish()
        }
        builder.setNegativeButton(R.string.permission_dialog_btn_settings) { dialog, _ ->
            startActivity(Intent(Settings.ACTION_SETTINGS))
            dialog?.dismiss()
            finish()
        }
        builder.show()
    }

    private fun initSets() {
        setNormal.clone(findViewById<ConstraintLayout>(R.id.root))
        setKeyboard.clone(this, R.layout.activity_keypad_call_set_keyboard)
        setSecondCall.clone(this, R.layout.activity_keypad_call_set_second_call)
    }

    /**
     * The stored sets keep only the visibility from their layout files, so each call overrides
     * three views to match the call state. For example, during an active call with the keypad
     * shown, textView39 is hidden and the chronometer is visible. textView38 shows only when
     * firstContact.hasName() is true, so a null contact hides it.
     */
    private fun toggleKeyboard(value: Boolean) {
        with(if (value) setKeyboard else setNormal) {
            setVisibility(R.id.textView39, if (binding.viewModel?.isActiveCalling() == true) View.GONE else View.VISIBLE)
            setVisibility(R.id.chronometer, if (binding.viewModel?.isActiveCalling() == true) View.VISIBLE else View.GONE)
            setVisibility(R.id.textView38, if (binding.firstContact?.hasName() != true) View.GONE else View.VISIBLE)

            val constraintLayout = findViewById<ConstraintLayout>(R.id.root)
            this.applyTo(constraintLayout)
            TransitionManager.beginDelayedTransition(findViewById(R.id.root), null)
        }
    }

    /**
     * Same overrides as toggleKeyboard, plus the second-call views. With value true and
     * secondContact.hasName() false, textView58 is hidden and textView9 is visible. When value is
     * false, both are hidden.
     */
    private fun toggleSecondCall(value: Boolean) {
        with(if (value) setSecondCall else setNormal) {
            setVisibility(R.id.textView39, if (binding.viewModel?.isActiveCalling() == true) View.GONE else View.VISIBLE)
            setVisibility(R.id.chronometer, if (binding.viewModel?.isActiveCalling() == true) View.VISIBLE else View.GONE)
            setVisibility(R.id.textView38, if (binding.firstContact?.hasName() == true) View.VISIBLE else View.GONE)
            setVisibility(R.id.textView58, if (binding.secondContact?.hasName() == false || !value) View.GONE else View.VISIBLE)
            setVisibility(R.id.textView9, if (!value) View.GONE else View.VISIBLE)
            // Set to null when there is no second contact.
            textView9.text = binding.secondContact?.getContactUIInfo()
            TransitionManager.beginDelayedTransition(findViewById<ConstraintLayout>(R.id.root), null)
            val constraint = findViewById<ConstraintLayout>(R.id.root)
            this.applyTo(constraint)
        }
    }

    private fun initWakeLock() {
        // Proximity wake lock turns the screen off while the phone is held to the ear
        if (powerManager != null && powerManager!!.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) {
            wakeLock = powerManager?.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, TAG)
            // Without reference counting, one release frees the lock however many acquires came
            // before. onResume also acquires only when the lock is not held.
            wakeLock?.setReferenceCounted(false)
        }
    }

    private fun onStartChrono() {
        with(binding.textView39) { visibility = View.GONE }
        with(binding.chronometer) {
            visibility = View.VISIBLE
            // Setting base to the current elapsed time makes the display start at zero, so each
            // start event resets the count.
            base = SystemClock.elapsedRealtime()
            start()
        }
    }

    private fun onStopChrono() {
        with(binding.textView39) { visibility = View.VISIBLE }
        with(binding.chronometer) {
            visibility = View.GONE
            stop()
        }
    }

    private fun prepareWindow() {
        // On O_MR1 and later the activity methods are used as well, and the window flags are added
        // on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
    }

    /**
     * Appends at the end of the text, whatever the cursor or selection.
     */
    private fun sendSymbolToEditText(symbol: String?) {
        findViewById<EditText>(R.id.keypad_et_number).text.append(symbol)
    }

    /**
     * Ends the call through CallService, and the caller gets RESULT_OK with an empty intent.
     */
    override fun onBackPressed() {
        startService(CallService.getFinishCallIntent(this))
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun onPause() {
        super.onPause()
        if (wakeLock == null || wakeLock!!.isHeld) {
            wakeLock?.release()
        }
        // Paired with registerReceiver in onResume, so the receiver is only live while the screen
        // is in the foreground.
        binding.viewModel?.unregisterReceiver()
    }

    @SuppressLint("WakelockTimeout")
    override fun onResume() {
        super.onResume()
        if (!::binding.isInitialized) return
        binding.viewModel?.registerReceiver()
        if (wakeLock != null && !wakeLock!!.isHeld) {
            wakeLock?.acquire()
        }
    }

    companion object {

        /**
         * onCreate treats the presence of this extra as the sign of an outgoing call.
         */
        const val KEY_NUMBER = "Key_number"
        const val KEY_ANSWER_NUMBER = "KEY_ANSWER_NUMBER"

        @JvmField
        val TAG: String = KeypadCallActivity::class.java.name

        fun getIntent(context: Context, callingNumber: String): Intent {
            val intent = Intent(context, KeypadCallActivity::class.java)
            intent.putExtra(KEY_NUMBER, callingNumber)
            return intent
        }

        /**
         * A null number is allowed; onCreate then shows an empty first contact.
         */
        fun getIntentAnswer(context: Context,number: String?): Intent {
            val intent = Intent(context, KeypadCallActivity::class.java)
            intent.putExtra(KEY_ANSWER_NUMBER,number)
            return intent
        }

    }

}

/** The layout's views by id, as the Kotlin synthetic properties gave them. */
private val KeypadCallActivity.textView39: View
    get() = this.findViewById<View>(R.id.textView39)!!
/**
 * Throws if the layout has no view with this id.
 */
private val KeypadCallActivity.textView9: TextView
    get() = this.findViewById<TextView>(R.id.textView9)!!
private val KeypadCallActivity.floatingActionButton: FloatingActionButton
    get() = this.findViewById<FloatingActionButton>(R.id.floatingActionButton)!!
