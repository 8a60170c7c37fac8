/*
 * Runs the in-call screen for both outgoing and incoming calls. onCreate takes the number from the
 * launching intent and connects the KeypadCallViewModel's events to view updates, dialogs and
 * finish(). It then starts or answers the call, but only once RECORD_AUDIO is granted. For a held
 * call or a second call, the layout switches between three constraint objects that onCreate sets
 * up once from the root view and two layout resources. A proximity wake lock is held between
 * onResume and onPause, alongside the view model's resume and pause, and view lookups go through
 * getCachedView.
 */
package com.belrelix.second.phone.secondphone.keypad.call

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
import android.text.InputType
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import b.A.F
import b.A.O
import b.b.a.m
import b.g.b.b_2

import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.CallViewIds
import com.belrelix.second.phone.secondphone.base.call.BaseCallActivity
import com.belrelix.second.phone.secondphone.databinding.KeypadCallBinding
import com.belrelix.second.phone.secondphone.model.call.action.CallAction
import com.belrelix.second.phone.secondphone.util.CallRoleHelper
import com.google.android.material.snackbar.Snackbar

import unnamed.DialogChoiceListener

/**
 * Exported ids in CallViewIds and R.id are used side by side, and getCachedView resolves the
 * former against the inflated layout.
 */
class KeypadCallActivity : BaseCallActivity() {

    private lateinit var binding: KeypadCallBinding

    //wake lock
    private var powerManager: PowerManager? = null
    /**
     * Stays null when the device lacks proximity screen-off support, and every later use goes
     * through safe calls.
     */
    private var wakeLock: PowerManager.WakeLock? = null

    private val defaultConstraints = b_2()
    private val keyboardConstraints = b_2()
    private val secondCallConstraints = b_2()

    /**
     * Created lazily by getCachedView, keyed by view id.
     */
    private var viewCache: HashMap<Int, View>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the call role, the screen is skipped entirely, and the return keeps the rest of
        // setup from running on a finishing activity.
        if (CallRoleHelper.isRoleMissing(this)) {
            openMainScreen()
            finish()
            return
        }
        // API 27 and above get the activity-level lock screen calls, and the window flags below
        // are added on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            && (powerManager != null && (powerManager?.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK) == true))) {
            wakeLock = powerManager?.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, TAG)
            // Not reference counted, so one release undoes any number of acquires, and onResume
            // only acquires when the lock is not held.
            wakeLock?.setReferenceCounted(false)
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_keypad_call)
        // Must run after setContentView so that the root view can be found.
        defaultConstraints.c(getCachedView(CallViewIds.root) as ConstraintLayout)
        keyboardConstraints.a(this, R.layout.activity_keypad_call_set_keyboard)
        secondCallConstraints.a(this, R.layout.activity_keypad_call_set_second_call)
        val viewModel = ViewModelProviders.of(this).get(KeypadCallViewModel::class.java)
        // An outgoing number wins over an answer number, and with neither extra the number is
        // empty. For example, createAnswerIntent(ctx, null) still stores the key, so hasExtra is
        // true and the null value falls back to "".
        val number: String = if (intent.hasExtra(KEY_NUMBER)) intent.getStringExtra(KEY_NUMBER)
        else if (!intent.hasExtra(KEY_ANSWER_NUMBER)) ""
        else intent.getStringExtra(KEY_ANSWER_NUMBER) ?: ""
        viewModel.setNumber(O.e(number))
        binding.viewModel = viewModel

        setHomeAsUpEnabled(true)
        setSupportActionBar(binding.toolbar)

        // The event content is a Boolean saying whether a call is on hold, which selects
        // keyboardConstraints over defaultConstraints, and the call timer restarts first.
        viewModel.keyboardEvent().observe(this, Observer { event -> event.ifUnhandledContent {
            startCallTimer()
            updateKeyboardCallViews(it)
        } })
        viewModel.secondCallEvent().observe(this, Observer { updateSecondCallViews(it) })
        viewModel.dialedDigitEvent().observe(this, Observer { appendDialedDigits(it) })
        viewModel.callStoppedEvent().observe(this, Observer { event -> event.ifUnhandledContent {
            stopCallTimer()
        } })

        binding.viewModel = viewModel

        volumeControlStream = AudioManager.STREAM_VOICE_CALL

        viewModel.callActionEvent().observe(this, Observer {
            it?.let { action ->
                handleCallAction(action)
            }
        })

        // Hold and mute toggles are handled by separate observer classes that receive this
        // activity.
        viewModel.holdEvent().observe(this, CallHoldObserver(this))

        viewModel.endCallEvent().observe(this, Observer { showEndCallDialog() })

        viewModel.muteEvent().observe(this, CallMuteObserver(this))

        viewModel.creditsEvent().observe(this, Observer {
            showCreditsSnackbar()
        })

        val keypadEtNumber = binding.keypadEtNumber
        // No input type is requested, so digits only arrive through appendDialedDigits, while
        // selection still works for copying.
        keypadEtNumber.setRawInputType(InputType.TYPE_NULL)
        keypadEtNumber.setTextIsSelectable(true)

        viewModel.closeEvent().observe(this, Observer {
            finish()
        })
        viewModel.finishEvent().observe(this, Observer {
            finish()
        })

        // Without microphone permission, the call is neither started nor answered, and the
        // dialog's buttons either open the main screen or finish.
        if (ContextCompat.checkSelfPermission(application, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            m.a_2(this)
                .apply {
                    b(R.string.permission_dialog_title)
                    a.h = String.format(getString(R.string.permission_dialog_message), getString(R.string.app_name))
                    b(R.string.permission_dialog_btn_ok) { _, _ -> openMainScreen() }
                    a(R.string.permission_dialog_btn_settings) { _, _ -> finish() }
                }.b()
        } else {
            // The KEY_NUMBER extra marks an outgoing call. Otherwise the call is answered and the
            // status text is hidden straight away.
            if (intent.hasExtra(KEY_NUMBER)) {
                viewModel.startCall()
            } else {
                (getCachedView(CallViewIds.textView39) as TextView).visibility = View.GONE
                viewModel.answerCall()
            }
        }
    }

    /**
     * Visibility is derived from current view model state rather than from the event: the status
     * text and chronometer are mutually exclusive on isCallActive, and textView38 follows the
     * first call's hold flag.
     */
    private fun updateKeyboardCallViews(hasHoldCall: Boolean) {
        val constraints = if (hasHoldCall) keyboardConstraints else defaultConstraints
        constraints.a(
            R.id.textView39,
            if (binding.viewModel?.isCallActive() == true) View.GONE else View.VISIBLE
        )
        constraints.a(
            R.id.chronometer,
            if (binding.viewModel?.isCallActive() == true) View.VISIBLE else View.GONE
        )
        constraints.a(
            R.id.textView38,
            if (binding.firstCallInfo()?.isOnHold() == true) View.VISIBLE else View.GONE
        )
        constraints.a(getCachedView(CallViewIds.root) as ConstraintLayout)
        F.a(getCachedView(CallViewIds.root) as ConstraintLayout)
    }

    private fun updateSecondCallViews(hasSecondCall: Boolean) {
        val constraints = if (hasSecondCall) secondCallConstraints else defaultConstraints
        constraints.a(
            R.id.textView39,
            if (binding.viewModel?.isCallActive() == true) View.GONE else View.VISIBLE
        )
        constraints.a(
            R.id.chronometer,
            if (binding.viewModel?.isCallActive() == true) View.VISIBLE else View.GONE
        )
        constraints.a(
            R.id.textView38,
            if (binding.firstCallInfo()?.isOnHold() == true) View.VISIBLE else View.GONE
        )
        // Shown only with a second call whose hold flag is true or unknown. For example,
        // hasSecondCall true with a null secondCallInfo gives true != false, so it is VISIBLE.
        constraints.a(
            R.id.textView58,
            if (binding.secondCallInfo()?.isOnHold() != false && hasSecondCall) View.VISIBLE else View.GONE
        )
        constraints.a(
            R.id.textView9,
            if (hasSecondCall) View.VISIBLE else View.GONE
        )
        (getCachedView(CallViewIds.textView9) as TextView).text = binding.secondCallInfo()?.displayName()
        F.a(getCachedView(CallViewIds.root) as ConstraintLayout)
        constraints.a(getCachedView(CallViewIds.root) as ConstraintLayout)
    }

    private fun startCallTimer() {
        binding.textView39.apply {
            visibility = View.GONE
        }
        binding.chronometer.apply {
            visibility = View.VISIBLE
            // Resetting base to now makes the chronometer count from zero at each start.
            base = SystemClock.elapsedRealtime()
            start()
        }
    }

    /**
     * Reverses startCallTimer: the status text returns and the chronometer stops and hides.
     */
    private fun stopCallTimer() {
        binding.textView39.apply {
            visibility = View.VISIBLE
        }
        binding.chronometer.apply {
            visibility = View.GONE
            stop()
        }
    }

    private fun showCreditsSnackbar() {
        // Does nothing if the content view is missing. The soft keyboard is hidden before the
        // snackbar is attached.
        findViewById<View?>(android.R.id.content)?.let { view ->
            val snackbar = Snackbar.make(view, R.string.credits_snackbar_title, Snackbar.LENGTH_LONG)
            snackbar.setAction(
                R.string.credits_snackbar_action,
                CreditsSnackbarAction(this)
            )
            snackbar.c(ContextCompat.getColor(view.context, R.color.snackbar_blue_text_color))
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
            snackbar.a(
                SnackbarDismissCallback(
                    this,
                    snackbar
                )
            )
            snackbar.g()
        }
    }

    @SuppressLint("WakelockTimeout")
    override fun onResume() {
        super.onResume()
        binding.viewModel?.resume()
        // The check avoids reacquiring a held lock. The lock has no timeout and relies on onPause
        // for release.
        if (wakeLock?.isHeld == false) wakeLock?.acquire()
    }

    override fun onPause() {
        super.onPause()
        // A null lock makes isHeld null, which passes the check, and the safe call then does
        // nothing.
        if (wakeLock?.isHeld != false) wakeLock?.release()
        binding.viewModel?.pause()
    }

    private fun showEndCallDialog() {
        createDialog(EndCallDialogBuilder(this)).show()
    }

    private fun appendDialedDigits(digit: String) {
        (getCachedView(CallViewIds.keypad_et_number) as EditText).text.append(digit)
    }

    /**
     * Back always ends the screen with RESULT_OK and an empty result intent, not with normal back
     * navigation.
     */
    override fun onBackPressed() {
        val returnIntent = Intent()
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    private fun handleCallAction(action: CallAction) {
        // Choice indexes 0 and 1 tell the two dialog buttons apart in the shared listener type.
        createCallActionDialog(action, DialogChoiceListener(0, this),
            DialogChoiceListener(1, this)
        ).show()
    }

    /**
     * Only non-null results help, because a null stored for an id is looked up again with
     * findViewById on the next call.
     */
    fun getCachedView(viewId: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        return viewCache?.let { viewCache ->
            var view = viewCache[viewId]
            if (view == null) {
                view = findViewById<View?>(viewId)
                viewCache[viewId] = view
            }
            view
        }
    }

    companion object {
        val TAG: String = KeypadCallActivity::class.java.name
        private const val KEY_NUMBER = "Key_number"
        private const val KEY_ANSWER_NUMBER = "KEY_ANSWER_NUMBER"
        /**
         * The extra key decides the mode in onCreate: KEY_NUMBER starts a call and
         * KEY_ANSWER_NUMBER answers one.
         */
        fun createCallIntent(context: Context, callingNumber: String) =
            Intent(context, KeypadCallActivity::class.java).apply { putExtra(KEY_NUMBER, callingNumber) }

        fun createAnswerIntent(context: Context, number: String?) =
            Intent(context, KeypadCallActivity::class.java).apply { putExtra(KEY_ANSWER_NUMBER, number) }
    }
}
