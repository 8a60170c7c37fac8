/*
 * Manages voice calls through the Twilio Voice SDK: it places outgoing calls, holds an incoming
 * invite and a waiting second invite, and passes call events to an optional external listener.
 * Construction turns the speakerphone off, registers the FCM token for call invites and listens
 * for local ACTION_FCM_TOKEN broadcasts, which run that registration again. internalCallListener
 * is the one Call.Listener given to both connect and accept. It records the connected call, takes
 * and releases audio focus, stops ringtones and logs analytics. onDestroy ends the call, rejects
 * both invites and drops the receiver.
 */
package com.belrelix.second.phone.secondphone.managers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.belrelix.second.phone.secondphone.PhoneApp
import com.belrelix.second.phone.secondphone.analytics.AnalyticsWrapper
import com.belrelix.second.phone.secondphone.util.SharedPreferencesHelper
import com.belrelix.second.phone.secondphone.util.logt
import com.google.firebase.iid.FirebaseInstanceId
import com.twilio.voice.Call
import com.twilio.voice.CallException
import com.twilio.voice.CallInvite
import com.twilio.voice.ConnectOptions
import com.twilio.voice.RegistrationException
import com.twilio.voice.RegistrationListener
import com.twilio.voice.Voice
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

class CallManager(var context: Context) {

    companion object {

        val TAG: String = CallManager::class.java.name
        const val ACTION_FCM_TOKEN = "ACTION_FCM_TOKEN"

    }

    /**
     * Lazy, so the cast to PhoneApp runs only when the first analytics event is sent; the context
     * must then be the PhoneApp application object.
     */
    private val analytics: AnalyticsWrapper by lazy { (context as PhoneApp).trackerAnalytics }
    /**
     * Set by call() at once and again by onConnected; isCalling, mute and sendToneKey act only
     * while it is non-null.
     */
    var activeCall: Call? = null
    /**
     * Invite that onAnswerCall accepts; releaseActiveCall rejects it if it is still held.
     */
    var activeCallInvite: CallInvite? = null
    /**
     * Invite arriving during another call; onSecondCallAccept moves it into activeCallInvite.
     */
    var secondCallInvite: CallInvite? = null

    var externalCallListener: SPhoneCallListener? = null
    private val voiceBroadcastReceiver: VoiceBroadcastReceiver
    /**
     * Guards both register and unregister, so repeated calls neither register twice nor unregister
     * a receiver that is not registered.
     */
    private var isReceiverRegistered = false

    /**
     * Mode in effect before setAudioFocus(true), restored by setAudioFocus(false); MODE_INVALID
     * until the first focus gain.
     */
    private var savedAudioMode = AudioManager.MODE_INVALID
    private var audioFocusRequest: AudioFocusRequest? = null
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val soundPoolManager = RingtoneSoundManager(context)

    /**
     * voiceBroadcastReceiver must be assigned before registerReceiver runs, because that call
     * registers it.
     */
    init {

        audioManager.isSpeakerphoneOn = false
        voiceBroadcastReceiver = VoiceBroadcastReceiver { intent ->
            this@CallManager.handleIncomingCallIntent(intent)
        }
        registerForCallInvites()
        registerReceiver()
    }

    /**
     * Only ACTION_FCM_TOKEN triggers anything; an intent with another action or no action is
     * ignored.
     */
    private fun handleIncomingCallIntent(intent: Intent?) {

        if (intent != null && intent!!.action != null) {
            if (intent!!.action == ACTION_FCM_TOKEN) {
                registerForCallInvites()
            }
        }
    }

    /**
     * Clears activeCall without hanging it up, so onCancel and onDestroy call disconnect first; a
     * held invite is rejected, not just dropped.
     */
    private fun releaseActiveCall() {
        activeCall = null
        if (activeCallInvite != null) activeCallInvite!!.reject(context)
        activeCallInvite = null
    }

    private fun releaseSecondCall() {
        if (secondCallInvite != null) secondCallInvite!!.reject(context)
        secondCallInvite = null
    }

    /**
     * Accepting does not set activeCall; onConnected sets it later. With no invite held, only the
     * ringtone stops.
     */
    fun onAnswerCall() {
        soundPoolManager.stopRinging()
        if (activeCallInvite != null) activeCallInvite!!.accept(context, internalCallListener)
    }

    fun onCancel() {
        soundPoolManager.stopRinging()
        this@CallManager.disconnect()
        releaseActiveCall()
    }

    fun onDestroy() {
        this@CallManager.disconnect()
        releaseActiveCall()
        releaseSecondCall()
        this@CallManager.unregisterReceiver()
        externalCallListener = null
    }

    /**
     * A null invite clears the stored one and stops ringing; a non-null invite replaces the
     * previous one without rejecting it.
     */
    fun onIncomingCall(activeCallInvite: CallInvite?) {
        this@CallManager.activeCallInvite = activeCallInvite
        if (activeCallInvite != null) {
            soundPoolManager.playRinging()
        } else {
            soundPoolManager.stopRinging()
        }
    }

    /**
     * The external listener hears only about a non-null invite, while the second ringtone starts
     * or stops either way.
     */
    fun onIncomingSecondCall(secondCallInvite: CallInvite?) {
        this@CallManager.secondCallInvite = secondCallInvite
        if (secondCallInvite != null) {
            externalCallListener?.onSecondCall(secondCallInvite)
        }
        if (this@CallManager.secondCallInvite != null) {
            soundPoolManager.playSecondRinging()
        } else {
            soundPoolManager.stopSecondRinging()
        }
    }

    /**
     * Hangs up the current call, then moves the second invite into activeCallInvite so
     * onAnswerCall accepts it with internalCallListener. activeCallInvite is cleared right after,
     * so a later releaseActiveCall has no accepted invite to reject.
     */
    fun onSecondCallAccept() {
        disconnect()
        activeCallInvite = secondCallInvite
        secondCallInvite = null
        onAnswerCall()
        activeCallInvite = null
        externalCallListener?.onSecondCallAccept()
    }

    fun onSecondCallDecline() {
        releaseSecondCall()
        soundPoolManager.stopSecondRinging()
        externalCallListener?.onSecondCallCancel()
    }

    var internalCallListener: Call.Listener = object : Call.Listener {

        // Formats a duration as a time of day; UTC keeps the local offset out of it, e.g. 75000 ms
        // gives 00:01:15, and 90000000 ms (25 h) wraps to 01:00:00.
        private val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        // Time of the latest onConnected, shared by every call because one listener serves them
        // all.
        private var startCallInMs: Long = 0L

        override fun onCallQualityWarningsChanged(call: Call, currentWarnings: Set<Call.CallQualityWarning>, previousWarnings: Set<Call.CallQualityWarning>) {
            super.onCallQualityWarningsChanged(call, currentWarnings, previousWarnings)
        }

        // isActive is read before releaseActiveCall clears activeCall. It picks which ringtone to
        // stop: the main one for the tracked call, the second one otherwise. Analytics gets the
        // message, or "empty_error" if there is none.
        override fun onConnectFailure(call: Call, callException: CallException) {
            val isActive = call.sid == activeCall?.sid
            this@CallManager.releaseActiveCall()
            this@CallManager.setAudioFocus(false)
            externalCallListener?.onError(callException.localizedMessage)
            analytics.trackActionWithParam("keypad_call", callException.message ?: "empty_error")
            if (isActive) {
                soundPoolManager.stopRinging()
            } else {
                soundPoolManager.stopSecondRinging()
            }
        }

        override fun onRinging(call: Call) {
            logt("Ringing call manager")
        }

        // Once a call connects, any waiting second invite is rejected. Audio focus and
        // communication mode are taken here, not when the call is placed.
        override fun onConnected(call: Call) {
            activeCall = call
            this@CallManager.releaseSecondCall()
            this@CallManager.setAudioFocus(true)
            externalCallListener?.onConnected(call)
            analytics.trackAction("keypad_call")
            startCallInMs = System.currentTimeMillis()
        }

        override fun onReconnecting(call: Call, callException: CallException) {

        }

        override fun onReconnected(call: Call) {

        }

        // Shared state is released only when no call is tracked or the ended call is the tracked
        // one, so another call ending leaves the current call's audio focus alone.
        override fun onDisconnected(call: Call, error: CallException?) {
            val isActive = call.sid == activeCall?.sid
            if (activeCall == null || isActive) {
                this@CallManager.releaseActiveCall()
                this@CallManager.setAudioFocus(false)
            }
            // Measured from the latest onConnected, which may belong to a different call.
            val callDuration = System.currentTimeMillis() - startCallInMs
            analytics.trackEventWithParam("keypad_callEnded", sdf.format(Date(callDuration)))
            if (isActive) {
                soundPoolManager.stopRinging()
            } else {
                soundPoolManager.stopSecondRinging()
            }
            externalCallListener?.onDisconnected(call, error)
        }
    }

    private fun setAudioFocus(focus: Boolean) {
        if (focus) {
            // Saved before the switch to MODE_IN_COMMUNICATION so the false branch can restore it.
            savedAudioMode = audioManager.mode
            // Request audio focus for the call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val playbackAttributes = AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build()
                // Transient exclusive focus, with delayed gain accepted; the change listener does
                // nothing, so focus loss is not acted on.
                val focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE)
                        .setAudioAttributes(playbackAttributes)
                        .setAcceptsDelayedFocusGain(true)
                        .setOnAudioFocusChangeListener { _ -> {} }
                        .build()
                audioFocusRequest = focusRequest
                audioManager.requestAudioFocus(focusRequest)
            } else {
                audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE)
            }
            // Use MODE_IN_COMMUNICATION while the call is active.
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        } else {
            audioManager.mode = savedAudioMode
            val request = audioFocusRequest
            // A stored request exists only after a focus gain on API 26 or later; otherwise the
            // older abandonAudioFocus path is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && request != null) {
                audioManager.abandonAudioFocusRequest(request)
                audioFocusRequest = null
            } else {
                audioManager.abandonAudioFocus(null)
            }
        }
    }


    /**
     * To and From are sent as connect parameters. activeCall is set at once, so disconnect can end
     * a call that is still connecting.
     */
    fun call(context: Context, from: String, contact: String, twilioAccessToken: String) {
        val params = HashMap<String, String>()
        params["To"] = contact
        params["From"] = from
        val connectOptions = ConnectOptions.Builder(twilioAccessToken).params(params).build()

        activeCall = Voice.connect(context, connectOptions, internalCallListener)
    }

    /**
     * Only hangs up; invites and audio focus are released by releaseActiveCall and the listener
     * callbacks.
     */
    fun disconnect() {
        if (activeCall != null) {
            activeCall!!.disconnect()
        }
        activeCall = null
    }

    /**
     * Stops ringing and rejects a held invite. A tracked activeCall is dropped from tracking
     * without being disconnected.
     */
    fun externalCancelCall() {
        soundPoolManager.stopRinging()
        releaseActiveCall()
    }

    fun externalSecondCancelCall() {
        soundPoolManager.stopSecondRinging()
        externalCallListener?.onSecondCallCancel()
        releaseSecondCall()
    }

    /**
     * Toggles mute and returns the resulting state, or false when no call is active.
     */
    fun mute(): Boolean {
        if (activeCall != null) {
            val mute = !activeCall!!.isMuted
            activeCall?.mute(mute)
        }
        return activeCall?.isMuted ?: false
    }

    val isCalling: Boolean
        get() = activeCall != null


    /*
    * Register the FCM token with Twilio to receive incoming call invites
    */
    fun registerForCallInvites() {
        // Needs a stored non-empty access token and an FCM token; if either is missing nothing
        // happens until the next ACTION_FCM_TOKEN broadcast. Success and error results are both
        // ignored.
        val accessToken = SharedPreferencesHelper.getTwilioAccessToken(context)
        if (accessToken != null && accessToken.isNotEmpty()) {
            val fcmToken = FirebaseInstanceId.getInstance().token
            if (fcmToken != null) {
                Voice.register(accessToken, Voice.RegistrationChannel.FCM, fcmToken, object : RegistrationListener {
                    override fun onRegistered(accessToken: String, fcmToken: String) {
                    }

                    override fun onError(registrationException: RegistrationException, accessToken: String, fcmToken: String) {
                    }
                })
            }
        }
    }


    /**
     * Sends the digits as DTMF tones on the active call, and does nothing when there is none.
     */
    fun sendToneKey(digit: String) {
        if (activeCall != null) {
            activeCall?.sendDigits(digit)
        }
    }


    /**
     * Flips the speakerphone and returns the new state.
     */
    fun turnLoudSound(): Boolean {
        audioManager.isSpeakerphoneOn = !audioManager.isSpeakerphoneOn
        return audioManager!!.isSpeakerphoneOn
    }


    /*
    * Listen for FCM token updates to register for call invites again
    */

    fun registerReceiver() {
        if (!isReceiverRegistered) {
            val intentFilter = IntentFilter()
            intentFilter.addAction(ACTION_FCM_TOKEN)
            // LocalBroadcastManager delivers only broadcasts sent within this app's process.
            LocalBroadcastManager.getInstance(context).registerReceiver(
                    voiceBroadcastReceiver, intentFilter)
            isReceiverRegistered = true
        }
    }

    fun unregisterReceiver() {
        if (isReceiverRegistered) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(voiceBroadcastReceiver)
            isReceiverRegistered = false
        }
    }

    /**
     * Passes every intent it receives to the callback; handleIncomingCallIntent does the filtering
     * by action.
     */
    class VoiceBroadcastReceiver(private var handleIncomingCallIntent: (intent: Intent) -> Unit) : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent) {
            handleIncomingCallIntent.invoke(intent)
        }
    }

    /**
     * Adds to Call.Listener the events CallManager raises itself. onError gets the connect
     * failure's localizedMessage, and the other three report second-call arrival, acceptance and
     * cancellation.
     */
    interface SPhoneCallListener : Call.Listener {

        fun onError(message: String? = null)

        fun onSecondCall(callInvite: CallInvite)

        fun onSecondCallAccept()

        fun onSecondCallCancel()
    }
}
