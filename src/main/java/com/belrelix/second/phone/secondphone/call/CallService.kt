package com.belrelix.second.phone.secondphone.call

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.belrelix.second.phone.secondphone.PhoneApp
import com.belrelix.second.phone.secondphone.io.repositories.ContactRepository
import com.belrelix.second.phone.secondphone.managers.CallManager
import com.belrelix.second.phone.secondphone.model.Contact
import com.belrelix.second.phone.secondphone.util.VersionUtilsKt.isLowerOreo
import com.belrelix.second.phone.secondphone.util.notificationManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.twilio.voice.CallException
import com.twilio.voice.CallInvite
import com.twilio.voice.CancelledCallInvite
import com.twilio.voice.MessageListener
import com.twilio.voice.Voice
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CallService : Service() {

    private lateinit var callManager: CallManager
    private lateinit var contactRepository: ContactRepository

    private val disposables = CompositeDisposable()
    private lateinit var callListener: MessageListener
    private var contact: Contact? = null

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val TAG = "IncomingCallService"

        const val EXTRA_CONTACT = "extra_contact"
        const val EXTRA_TWILIO_DATA = "extra_twilio_data"
        const val EXTRA_ACTION = "extra_action"
        const val NOTIFICATION_ID = 100001
        const val ACTION_DECLINE = 0
        const val ACTION_ACCEPT = 1
        const val ACTION_FINISH = 2
        const val ACTION_OUTGOING_CALL = 3

        private fun packTwilioData(data: Map<String, String>?): String = Gson().toJson(data)
        private fun createCallIntent(context: Context, action: Int) =
            Intent(context, CallService::class.java).putExtra(EXTRA_ACTION, action)

        fun unpackTwilioData(intent: Intent): Map<String, String> {
            val twilioJson = intent.getStringExtra(EXTRA_TWILIO_DATA)
            val type = object : TypeToken<HashMap<String, String>>() {}.type
            return Gson().fromJson(twilioJson, type)
        }

        @JvmStatic
        fun start(context: Context, twilioData: Map<String, String>) {
            val twilioJson = packTwilioData(twilioData)
            val intent = Intent(context, CallService::class.java).putExtra(EXTRA_TWILIO_DATA, twilioJson)
            // startForegroundService obliges the service to call startForeground soon after. For
            // an incoming call this happens in createNotification once the invite is processed.
            ContextCompat.startForegroundService(context, intent)
        }

        fun getAcceptCallIntent(context: Context) = createCallIntent(context, ACTION_ACCEPT)

        fun getDeclineCallIntent(context: Context) = createCallIntent(context, ACTION_DECLINE)

        fun getFinishCallIntent(context: Context) = createCallIntent(context, ACTION_FINISH)

        fun getOutgoingCallIntent(context: Context, contact: Contact?): Intent =
            Intent(context, CallService::class.java)
                .putExtra(EXTRA_ACTION, ACTION_OUTGOING_CALL)
                .putExtra(EXTRA_CONTACT, contact ?: Contact(phoneNumber = ""))

        private fun isAcceptAction(intent: Intent): Boolean =
            intent.hasExtra(EXTRA_ACTION) && intent.getIntExtra(EXTRA_ACTION, -1) == ACTION_ACCEPT

        private fun isDeclineAction(intent: Intent): Boolean =
            intent.hasExtra(EXTRA_ACTION) && intent.getIntExtra(EXTRA_ACTION, -1) == ACTION_DECLINE

        private fun isFinishCallAction(intent: Intent): Boolean =
            intent.hasExtra(EXTRA_ACTION) && intent.getIntExtra(EXTRA_ACTION, -1) == ACTION_FINISH

        private fun isOutgoingCallAction(intent: Intent): Boolean =
            intent.hasExtra(EXTRA_ACTION) && intent.getIntExtra(EXTRA_ACTION, -1) == ACTION_OUTGOING_CALL
    }

    override fun onCreate() {
        super.onCreate()
        (application as PhoneApp).run {
            // The qualifier is needed because inside run, callManager refers to the PhoneApp
            // property.
            this@CallService.callManager = callManager
            contactRepository = dataManager.contactRepository
        }
        initCallListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This disposes pending contact lookups so their callbacks do not run after the service is
        // destroyed.
        disposables.clear()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            when {
                // The Twilio-data extra is checked first, so an intent carrying it is handled as
                // an incoming push even if it also has an action extra.
                it.hasExtra(EXTRA_TWILIO_DATA) -> onIncomingCallStart(unpackTwilioData(it))
                isAcceptAction(it) -> onAcceptCall()
                isDeclineAction(it) -> onDeclineCall()
                isFinishCallAction(it) -> onFinishCall()
                isOutgoingCallAction(it) -> onOutgoingCall(it)
            }
        }
        // The system will not recreate this service after killing it, so onStartCommand never has
        // to handle a restart without a call.
        return START_NOT_STICKY
    }

    /**
     * The foreground notification is posted only when a contact is known. onCallInvite sets it
     * before startCalling runs.
     */
    private fun createNotification() {
        contact?.let {
            startForeground(
                NOTIFICATION_ID,
                createIncomingCallNotification(this, it, getAcceptAction(), getDeclineAction())
            )
        }
    }

    private fun getAcceptAction() = NotificationCompat.Action(
        null,
        "Accept",
        getPendingServiceIntent(1001, getAcceptCallIntent(this))
    )

    private fun getDeclineAction() = NotificationCompat.Action(
        null,
        "Decline",
        getPendingServiceIntent(1002, getDeclineCallIntent(this))
    )

    private fun getFinishCallAction() = NotificationCompat.Action(
        null,
        "Finish",
        getPendingServiceIntent(1003, getFinishCallIntent(this))
    )

    /**
     * PendingIntent equality ignores extras, so the accept, decline and finish intents differ only
     * by request code (1001–1003). Sharing one code would let FLAG_UPDATE_CURRENT overwrite one
     * action with another.
     */
    private fun getPendingServiceIntent(id: Int, intent: Intent) = if (isLowerOreo())
        PendingIntent.getService(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    else
        PendingIntent.getForegroundService(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT)

    private fun initCallListener() {
        callListener = object : MessageListener {

            override fun onCallInvite(callInvite: CallInvite) {
                // A missing caller id becomes an empty phone number.
                contact = Contact(phoneNumber = callInvite.from ?: "")
                // While a call is active, an invite with a different sid becomes a second incoming
                // call. An invite with the active call's own sid is rejected.
                if (callManager.activeCall != null) {
                    if (callInvite.callSid != callManager.activeCall!!.sid) {
                        callManager.onIncomingSecondCall(callInvite)
                    } else
                        callInvite.reject(this@CallService)
                } else {
                    // Only one pending invite is held at a time; any further invite is rejected.
                    if (callManager.activeCallInvite == null) {
                        if (contact == null) {
                            startCalling(callInvite)
                        } else
                            disposables.add(

                                contactRepository.getContactByAllContacts(this@CallService, callInvite.from!!)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                        {
                                            // A contact found by the lookup replaces the
                                            // number-only one. On error the call still rings with
                                            // the bare number.
                                            it?.let {
                                                contact = it
                                            }
                                            startCalling(callInvite)
                                        },
                                        {
                                            startCalling(callInvite)
                                        }
                                    )
                            )
                    } else
                        callInvite.reject(this@CallService)
                }
            }

            override fun onCancelledCallInvite(cancelledCallInvite: CancelledCallInvite, e: CallException?) {
                hideIncomingCallScreen()
                val callManager = (application as PhoneApp).callManager
                if (callManager.activeCall != null) {
                    if (cancelledCallInvite.callSid != callManager.activeCall!!.sid) {
                        callManager.externalSecondCancelCall()
                    } else
                        callManager.externalCancelCall()
                } else {
                    // With no call in progress, the service and its foreground notification are
                    // torn down.
                    stopService()
                    callManager.externalCancelCall()
                }
                // A missed-call notification is sent for every cancellation, whichever branch ran
                // above.
                sendMissedCallNotification(this@CallService, cancelledCallInvite)
            }
        }
    }

    fun startCalling(invite: CallInvite) {
        callManager.onIncomingCall(invite)
        createNotification()
    }

    fun hideIncomingCallScreen() {
        // A local broadcast stays inside this app process.
        LocalBroadcastManager
            .getInstance(this)
            .sendBroadcast(Intent("action_decline"))
    }

    fun stopService() {
        // Passing true removes the notification along with foreground state.
        stopForeground(true)
        stopSelf()
    }

    private fun onAcceptCall() {
        // This reuses NOTIFICATION_ID so the incoming-call notification is replaced by an in-call
        // one with a Finish action. It requires a contact set by an earlier invite.
        val notification = createOutgoingCallNotification(this, contact!!, getFinishCallAction())
        notificationManager(this).notify(NOTIFICATION_ID, notification)
        hideIncomingCallScreen()
        val intent = KeypadCallActivity.getIntentAnswer(this, contact!!.phoneNumber)
        // Starting an activity from a Service context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun onDeclineCall() {
        hideIncomingCallScreen()
        callManager.onCancel()
        stopService()
    }

    private fun onFinishCall() {
        // The call is disconnected only if one is in progress; the service stops either way.
        if (callManager.isCalling) {
            callManager.disconnect()
        }
        stopService()
    }

    private fun onIncomingCallStart(data: Map<String, String>) {
        sendDataToTwilio(data)
    }

    private fun onOutgoingCall(intent: Intent) {
        contact = intent.getParcelableExtra(EXTRA_CONTACT)
        startForeground(
            NOTIFICATION_ID,
            createOutgoingCallNotification(this, contact!!, getFinishCallAction())
        )
    }

    private fun sendDataToTwilio(data: Map<String, String>) {
        Voice.handleMessage(this, data, callListener)
    }
}
