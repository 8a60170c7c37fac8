/*
 * Adapts the Twilio Voice SDK and AudioSwitch to the app's PushSubscriber interface. Push data is
 * passed to Voice.handleMessage, whose listener turns invites and cancellations into events.
 * Outgoing calls and accepted invites share one Call.Listener, which also switches audio routing
 * on and off. awaitReady registers the device for incoming calls with an access token and an FCM
 * token. Every event goes to whatever EventDispatcher callEvents holds at that moment.
 */
package unnamed

import android.content.Context
import com.twilio.audioswitch.AudioDevice
import com.twilio.audioswitch.AudioSwitch
import com.twilio.voice.Call
import com.twilio.voice.CallException
import com.twilio.voice.CallInvite
import com.twilio.voice.CancelledCallInvite
import com.twilio.voice.ConnectOptions
import com.twilio.voice.MessageListener
import com.twilio.voice.Voice
import timber.log.Timber
import kotlin.coroutines.suspendCoroutine

class TwilioCallProvider(
    private val context: Context,
    private val callConfig: TwilioAccessTokenFetcher,
    private val tokenProvider: CredentialStore,
    internal val registrationStore: ValueStore,
) : PushSubscriber {

    override val type = CallProviderType.TWILIO

    private val audioSwitch = AudioSwitch(context)

    /**
     * Replaced wholesale by setListener. Callbacks read its listener lists when they fire, so
     * events after the swap reach the new dispatcher.
     */
    private var callEvents: EventDispatcher = EventDispatcher()
    /**
     * Serves both sendMessage calls and invites accepted in removeRequest. Audio is activated only
     * on connect, and deactivated on connect failure and on disconnect. Each callback wraps the
     * SDK Call in a new TwilioCall.
     */
    private val callListener = object : Call.Listener {
        override fun onConnectFailure(call: Call, error: CallException) {
            audioSwitch.deactivate()
            callEvents.dispatchError(TwilioCall(call), error)
        }

        override fun onRinging(call: Call) {
            callEvents.dispatchComplete(TwilioCall(call))
        }

        override fun onConnected(call: Call) {
            audioSwitch.activate()
            callEvents.dispatchFirstItem(TwilioCall(call))
        }

        // Reconnect states go straight to callStateListeners as AuthState values: LoggedOutState
        // while reconnecting, SucceededState once the call is back.
        override fun onReconnecting(call: Call, error: CallException) {
            val twilioCall = TwilioCall(call)
            for (listener in callEvents.callStateListeners) {
                listener.onCallStateChanged(AuthState.LoggedOutState(twilioCall))
            }
        }

        override fun onReconnected(call: Call) {
            val twilioCall = TwilioCall(call)
            for (listener in callEvents.callStateListeners) {
                listener.onCallStateChanged(AuthState.SucceededState(twilioCall))
            }
        }

        // The error is not used: a disconnect with or without one sends the same dispatchNextItem
        // event.
        override fun onDisconnected(call: Call, error: CallException?) {
            audioSwitch.deactivate()
            callEvents.dispatchNextItem(TwilioCall(call))
        }
    }

    private val messageListener = object : MessageListener {
        // One TwilioCallInvitation is built per invite, and that same object reaches every invite
        // listener inside UpdateEvent.Created.
        override fun onCallInvite(callInvite: CallInvite) {
            logDebug("on call invite")
            val invitation = TwilioCallInvitation(callInvite)
            for (listener in callEvents.inviteListeners) {
                listener.onInviteEvent(UpdateEvent.Created(invitation))
            }
        }

        // The exception is not passed on; only the sid, caller and callee reach listeners.
        override fun onCancelledCallInvite(
            cancelledCallInvite: CancelledCallInvite,
            callException: CallException?,
        ) {
            logDebug("on cancel invite")
            callEvents.dispatchTrailers(
                CallInfoImpl(
                    cancelledCallInvite.callSid,
                    cancelledCallInvite.from,
                    cancelledCallInvite.to
                )
            )
        }
    }

    /**
     * With no saved registration value, nothing happens: no call, no event, no error. The call's
     * progress arrives later through callListener.
     */
    override suspend fun sendMessage(from: String, to: String) {
        val registrationToken = registrationStore.getSavedValue()
        if (registrationToken != null) {
            Voice.connect(
                context,
                ConnectOptions.Builder(registrationToken)
                    .params(
                        buildMap {
                            put("To", to)
                            put("From", from)
                        }
                    )
                    .build(),
                callListener,
            )
        }
    }

    override fun matchesHeaders(data: Map<String, String>): Boolean {
        return data.containsKey("twi_message_type")
    }

    override fun setHeaders(data: Map<String, String>) {
        logDebug("handle push data")
        // Voice.handleMessage calls messageListener back for an invite or a cancelled invite; its
        // boolean result is ignored.
        Voice.handleMessage(context, data, messageListener)
    }

    override fun start() {
        // The callback fires on each device change. The direct call below reports the current
        // devices once right away.
        audioSwitch.start { audioDevices, selectedDevice ->
            notifyAudioDevices(audioDevices, selectedDevice)
        }
        notifyAudioDevices(audioSwitch.availableAudioDevices, audioSwitch.selectedAudioDevice)
    }

    override fun setListener(listener: EventDispatcher) {
        callEvents = listener
    }

    /**
     * Rejects the invite, then dispatches a new wrapper around it through dispatchHeaders.
     * Requests that are not TwilioCallInvitation are ignored.
     */
    override fun addRequest(request: CallInvitation) {
        val invite = (request as? TwilioCallInvitation)?.invite
        if (invite != null) {
            invite.reject(context)
            callEvents.dispatchHeaders(TwilioCallInvitation(invite))
        }
    }

    override fun removeRequest(request: CallInvitation) {
        // Accepting connects through the shared callListener. A thrown exception is only logged,
        // and the caller gets no result.
        try {
            (request as? TwilioCallInvitation)?.invite?.accept(context, callListener)
        } catch (e: Exception) {
            logDebug("Failed to accept the call: ${e.message}")
        }
    }

    override fun unregister() {
    }

    /**
     * Disconnects the call; any other kind of value does nothing.
     */
    override fun register(userInfo: ProviderCall) {
        (userInfo as? TwilioCall)?.call?.disconnect()
    }

    /**
     * Toggles mute and returns the new muted state. A muted call is unmuted and false is returned;
     * an unmuted call is muted and true is returned. With no call, true is returned and nothing
     * changes.
     */
    override fun isRegistered(userInfo: ProviderCall): Boolean {
        val call = (userInfo as? TwilioCall)?.call
        val isActive = call != null && call.isMuted
        call?.mute(!isActive)
        return !isActive
    }

    /**
     * The index counts into availableAudioDevices in the same order that notifyAudioDevices
     * numbers them; an index out of range is ignored.
     */
    override fun setPriority(index: Int) {
        audioSwitch.availableAudioDevices.getOrNull(index)?.let {
            audioSwitch.selectDevice(it)
        }
    }

    /**
     * Returns false without registering if the access token is null or empty, or if the FCM token
     * is missing. Otherwise it suspends until the continuation given to FcmRegistrationListener is
     * resumed.
     */
    override suspend fun awaitReady(): Boolean {
        val twilioAccessToken = callConfig.execute().getOrNull()
        if (twilioAccessToken.isNullOrEmpty()) {
            logDebug("Can't register device for incoming calls: Twilio access token is empty")
            return false
        }
        val fcmToken = tokenProvider.fetchToken().getOrNull() ?: return false
        return suspendCoroutine { continuation ->
            Voice.register(
                twilioAccessToken,
                Voice.RegistrationChannel.FCM,
                fcmToken,
                FcmRegistrationListener(this, continuation)
            )
        }
    }

    /**
     * Listeners get the full indexed list first, then the selected route, where null becomes NONE.
     * For example, earpiece and speaker with the speaker selected gives (EARPIECE,0),
     * (SPEAKERPHONE,1), then SPEAKERPHONE.
     */
    private fun notifyAudioDevices(audioDevices: List<AudioDevice>, selectedDevice: AudioDevice?) {
        val audioRoutes = audioDevices.mapIndexed { index, device ->
            IndexedAudioRoute(
                toAudioRoute(device),
                index
            )
        }
        for (listener in callEvents.audioDeviceListeners) {
            listener.onDevicesChanged(audioRoutes)
        }
        val selectedRoute = toAudioRoute(selectedDevice)
        for (listener in callEvents.audioDeviceListeners) {
            listener.onDeviceSelected(selectedRoute)
        }
    }

    companion object {

        private val TAG = TwilioCallProvider::class.simpleName.orEmpty()

        internal fun logDebug(message: String) {
            Timber.tag(TAG).d(message)
        }
    }
}

/** The route of a Twilio audio device; no device is NONE. */
private fun toAudioRoute(device: AudioDevice?): AudioRoute = when (device) {
    is AudioDevice.Earpiece -> AudioRoute.EARPIECE
    is AudioDevice.Speakerphone -> AudioRoute.SPEAKERPHONE
    is AudioDevice.BluetoothHeadset -> AudioRoute.BLUETOOTH_HEADSET
    is AudioDevice.WiredHeadset -> AudioRoute.WIRED_HEADSET
    null -> AudioRoute.NONE
}
