/*
 * Wraps a TelnyxClient as a call provider: it logs in with stored credentials, places outgoing
 * invites, answers, rejects and ends calls, toggles mute, routes audio output and reacts to push
 * metadata. Most public overrides start coroutines on coroutineScope, and those that need a
 * connection go through launchWhenConnected. That method reuses a live SIP connection or calls
 * connect, which rebuilds the client, restarts socket collection and suspends in connectDeferred
 * until setSipAsConnected or onSocketError resolves it. Socket messages reach
 * TelnyxSocketResponseHandler with this provider, and it changes the internal flags through the
 * accessors here. The mutex serializes awaitReady with launchDisconnect, and endingCallIds links a
 * local end request with the BYE that may or may not follow.
 */
package unnamed

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.SystemClock
import com.belrelix.second.phone.R
import com.google.gson.Gson
import com.telnyx.webrtc.sdk.CredentialConfig
import com.telnyx.webrtc.sdk.TelnyxClient
import com.telnyx.webrtc.sdk.model.AudioDevice
import com.telnyx.webrtc.sdk.model.LogLevel
import com.telnyx.webrtc.sdk.model.PushMetaData
import com.telnyx.webrtc.sdk.model.SocketStatus
import com.telnyx.webrtc.sdk.verto.receive.ReceivedMessageBody
import com.telnyx.webrtc.sdk.verto.receive.SocketResponse
import java.util.UUID
import java.util.logging.Handler
import java.util.logging.LogManager
import java.util.logging.Logger
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import unnamed.TelnyxCallMapper.toAudioRoute
import unnamed.TelnyxCallMapper.toCallInfo

/**
 * Holds one TelnyxClient at a time plus per-call flags; the flags are plain vars written from
 * coroutines on Dispatchers.Default and from the socket handler, with no lock except where mutex
 * is taken.
 */
class TelnyxCallProvider(
    private val context: Context,
    private val credentialStore: CredentialStore,
    private val credentialManager: SuspendCondition,
    internal val callSettings: CallSettings,
    internal val coroutineScope: CoroutineScope
) : PushSubscriber {

    /**
     * Keyed by call UUID in insertion order; in this class entries are only removed, when a call
     * is ended locally because its BYE never came.
     */
    private val pendingCalls = LinkedHashMap<UUID, ProviderCall>()

    /**
     * Taken by awaitReady and launchDisconnect; a delayed disconnect holds it during its delay, so
     * a registration check waits until that disconnect finishes.
     */
    private val mutex = Mutex()

    internal val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Replaced on every connect, so any reference to an earlier value may point at a client that
     * has already been disconnected.
     */
    private var telnyxClient = TelnyxClient(context)

    override val type = Provider.TELNYX

    /**
     * Replaced by setListener; every call, audio and invitation event goes to whichever dispatcher
     * is set when the event is sent.
     */
    var callEvents: EventDispatcher = EventDispatcher()

    /**
     * Installed by connectDeferred for each connect attempt and reset to no-ops on timeout, so a
     * late login cannot touch a finished attempt.
     */
    var onSipConnected: () -> Unit = {}
    var onSocketError: () -> Unit = {}

    /**
     * Ids whose end was requested here: removeCallToEnd drops an id when its BYE arrives, and
     * completeIfByeMissing acts only on ids still present after 1500 ms.
     */
    private val endingCallIds = linkedSetOf<UUID>()

    /**
     * Fetched again on each connect; whether it is null decides if a SIP login also marks the
     * provider as registered.
     */
    private var fcmToken: String? = null

    private var registered = false
    private var sipConnected = false

    internal var hasConnected = false
    internal var incomingCancelled = false
    private var answered = false

    /**
     * Copied from the call when it is answered, so they stay available after the call leaves the
     * client's active calls.
     */
    private var telnyxLegId: String? = null
    internal var telnyxSessionId: String? = null
    internal var sessionId: String? = null

    internal var outgoingCallee: String? = null
    internal var outgoingCaller: String? = null

    private var startTime: Long? = null
    internal var answerTime: Long? = null

    /**
     * Set only after a push-triggered connect succeeds, holding the parsed metadata of that push.
     */
    internal var pendingPushMetaData: PushMetaData? = null

    /**
     * Kept so a new connect can cancel collection from the previous client before collecting from
     * the new one.
     */
    private var socketCollectionJob: Job? = null

    /** When the last call ended (its BYE), for the duration saved with it. */
    internal var endTime: Long? = null

    /** The socket handler's name for the error callback of a connect attempt. */
    var onConnectionTimeout: () -> Unit
        get() = onSocketError
        set(value) { onSocketError = value }

    /** True while a call is answered, so its BYE ends an active call (the handler's name for [answered]). */
    internal var locallyEnded: Boolean
        get() = answered
        set(value) { answered = value }

    /**
     * Returns the current client; connect replaces it, so a value fetched before a reconnect
     * refers to the old client.
     */
    internal fun getTelnyxClient(): TelnyxClient = telnyxClient

    internal fun getCallEvents(): EventDispatcher = callEvents

    internal fun getPendingCalls(): LinkedHashMap<UUID, ProviderCall> = pendingCalls

    internal fun getLegId(): String? = telnyxLegId

    internal fun isConnected(): Boolean = sipConnected

    /** A call was answered: the audio outputs it can use are sent again. */
    internal fun onCallAnswered() = invalidateAudioDevices()

    /** The BYE of [callId] arrived, so the call needs no local completion. */
    internal fun removeCallToEnd(callId: UUID) {
        endingCallIds.remove(callId)
    }

    /** One socket message, handled by its status and method. */
    internal fun handleSocketResponse(response: SocketResponse<ReceivedMessageBody>) =
        TelnyxSocketResponseHandler(response, this).handle()

    init {
        // The empty name selects the process-wide root logger; every existing handler is removed
        // before LogRedirectHandler is added, so java.util.logging output from the root logger
        // goes only through that handler.
        val rootLogger: Logger = LogManager.getLogManager().getLogger("")
        val handlers: Array<Handler> = rootLogger.handlers

        handlers.forEach {
            rootLogger.removeHandler(it)
        }

        rootLogger.addHandler(LogRedirectHandler())
        AppLogger.log("create call provider $this")
    }

    /**
     * Under the mutex: with no Telnyx numbers it returns true without connecting; otherwise, while
     * unregistered, it reloads credentials if the test fails, logs in once with no push metadata
     * and disconnects at once. The result of connect is not checked; registered turns true only if
     * setSipAsConnected ran while an FCM token was held.
     */
    override suspend fun awaitReady(): Boolean {
        AppLogger.init()
        return mutex.withLock {
            if (!registered) {
                if (!credentialManager.hasTelnyxNumbers()) {
                    AppLogger.log("TelnyxCallProvider.register: no Telnyx phone numbers, registration skipped")
                    return@withLock true
                }

                if (!credentialManager.test()) {
                    credentialManager.reloadCredentials()
                    AppLogger.log("TelnyxCallProvider.register: credentials loaded")
                }

                // Registration only needs one successful login; the client is disconnected right after it.
                connect(null)
                disconnectClient(telnyxClient)
                AppLogger.log("TelnyxCallProvider.register: connection checked and disconnected")
            }

            AppLogger.log("TelnyxCallProvider.register: completed, isRegistered=$registered")

            registered
        }
    }

    /**
     * Clearing comes first so the reload cannot return the cached credentials that were just
     * invalidated.
     */
    internal suspend fun invalidateCredentials() {
        AppLogger.log("invalidate credentials")
        credentialManager.clearCredentials()
        AppLogger.log("TelnyxCallProvider.invalidateCredentials: credentials cleared")
        credentialManager.reloadCredentials()
        AppLogger.log("TelnyxCallProvider.invalidateCredentials: credentials reloaded")
    }

    /**
     * Returns false without touching the client when no credentials exist. The FCM token is
     * fetched before the config is built because the config carries it. Collection is started on
     * the new client before connect is called, so the login response is already being read when it
     * arrives.
     */
    private suspend fun connect(pushMetaData: String?): Boolean {
        val credentials = credentialManager.getCredentials()
        if (credentials == null) {
            AppLogger.log("credentials are empty")
            return false
        }

        fcmToken = credentialStore.fetchToken().getOrNull()
        val credentialConfig = buildCredentialConfig(credentials.username, credentials.password)
        AppLogger.init()
        disconnectClient(telnyxClient)
        AppLogger.log("TelnyxCallProvider.connect: previous client disconnected")
        // The client is built on the main thread; Main.immediate runs the block in place when the
        // caller is already on the main thread.
        telnyxClient = withContext(Dispatchers.Main.immediate) { TelnyxClient(context) }
        AppLogger.log("TelnyxCallProvider.connect: new client built")
        collectSocketResponses(telnyxClient)
        AppLogger.log("TelnyxCallProvider.connect: socket response flow collection started")

        return try {
            // Sixty seconds; on timeout the callbacks are cleared, the new client is disconnected
            // and the result is false, the same result as a socket error.
            withTimeout(60_000L) {
                connectDeferred(credentialConfig, pushMetaData)
            }
        } catch (e: TimeoutCancellationException) {
            AppLogger.log("Connection timeout")
            onSipConnected = {}
            onSocketError = {}

            disconnectClient(telnyxClient)
            AppLogger.log("TelnyxCallProvider.connect: disconnected after timeout")
            false
        }
    }

    // Suspends until the SIP login succeeds or the socket reports an error.
    private suspend fun connectDeferred(credentialConfig: CredentialConfig, pushMetaData: String?): Boolean =
        suspendCancellableCoroutine { continuation ->
            onSipConnected = {
                if (continuation.isActive) continuation.resume(true)
            }
            // Both callbacks check isActive, so only the first of a login or an error resumes the
            // coroutine; later calls are ignored.
            onSocketError = {
                if (continuation.isActive) continuation.resume(false)
            }
            telnyxClient.connect(credentialConfig = credentialConfig, txPushMetaData = pushMetaData)
        }

    private suspend fun disconnectClient(client: TelnyxClient) {
        AppLogger.init()
        // Each disconnect runs on the main thread, the same thread on which connect builds the
        // client.
        withContext(Dispatchers.Main.immediate) {
            client.disconnect()
        }
    }

    private fun collectSocketResponses(client: TelnyxClient) {
        // Cancelling the old job first means at most one collection job is held here, always for
        // the newest client.
        socketCollectionJob?.cancel()
        socketCollectionJob = coroutineScope.launch {
            SocketResponseCollectorCoroutine(client, this@TelnyxCallProvider).collectSocketResponses()
        }
        AppLogger.log("TelnyxCallProvider.collectSocketResponses: flow collection started")
    }

    // Connects first if needed, then runs onSuccess, or onFailure when no connection could be made.
    private fun launchWhenConnected(
        pushMetaData: String?,
        onFailure: suspend () -> Unit,
        onSuccess: suspend () -> Unit
    ) {
        AppLogger.init()
        // UNDISPATCHED runs the block in the caller's thread up to its first suspension and only
        // then moves to Dispatchers.Default; when sipConnected is already true, connect is skipped
        // and onSuccess runs with no new login.
        coroutineScope.launch(Dispatchers.Default, start = CoroutineStart.UNDISPATCHED) {
            val connected = sipConnected || connect(pushMetaData)
            if (connected) {
                onSuccess()
            } else {
                onFailure()
            }
        }
    }

    internal fun setSipConnected(value: Boolean) {
        sipConnected = value
        AppLogger.log("isSipConnected = $value")
    }

    private fun setRegistered(value: Boolean) {
        registered = value
        AppLogger.log("isRegistered = $value")
    }

    private fun buildCredentialConfig(
        login: String,
        password: String
    ): CredentialConfig {
        // Arguments are positional: the FCM token fetched by connect, the bundled ringback tone
        // and LogLevel.NONE are passed, and the other slots are left null or false.
        val credentialConfig = CredentialConfig(
            login,
            password,
            null,
            null,
            fcmToken,
            null,
            R.raw.telnyx_ringback_tone,
            LogLevel.NONE,
            null,
            false
        )
        AppLogger.log("TelnyxCallProvider.buildCredentialConfig: credential config created, login=$login, hasFcmToken=${fcmToken != null}")
        return credentialConfig
    }

    override fun start() {}

    /**
     * Connects only if needed so push notifications can be disabled on the server; both paths
     * disconnect and clear credentials, and push is disabled only when a token is present.
     */
    override fun unregister() {
        AppLogger.init()

        launchWhenConnected(
            null,
            onFailure = {
                disconnectClient(telnyxClient)
                credentialManager.clearCredentials()
            },
            onSuccess = {
                setRegistered(false)

                val login = credentialManager.getCredentials()?.username
                val token = credentialStore.fetchToken().getOrNull()
                if (token != null) {
                    AppLogger.log("disablePushNotifications")

                    telnyxClient.disablePushNotification()
                    AppLogger.log("TelnyxCallProvider.unregister: push notifications disabled, login=$login")
                }

                disconnectClient(telnyxClient)
                credentialManager.clearCredentials()
                AppLogger.log("TelnyxCallProvider.unregister: disconnected and credentials cleared")
            }
        )

        // Runs right after the launch returns, so registered is false before the launched work has
        // finished.
        setRegistered(false)
        AppLogger.log("TelnyxCallProvider.unregister: unregister requested")
    }

    override fun setListener(listener: EventDispatcher) {
        callEvents = listener
    }

    // Ends the call locally when the server's BYE did not arrive in time.
    private suspend fun completeIfByeMissing(callId: UUID, call: ProviderCall) {
        delay(1500)

        if (!endingCallIds.remove(callId)) {
            return
        }

        pendingCalls.remove(callId)
        hasConnected = false
        incomingCancelled = false
        answered = false

        callEvents.dispatchNextItem(call)

        AppLogger.log("TelnyxCallProvider.completeTerminatedCallIfByeIsMissing: local disconnect emitted, callId=$callId")
        launchDisconnect(telnyxClient, 100)
    }

    /**
     * callId must be a UUID string, or UUID.fromString throws. The id is added to endingCallIds
     * before endCall, so a BYE that arrives quickly can already remove it. A failed endCall is
     * only logged, and the local completion still runs.
     */
    private suspend fun endCallInternal(callId: String, callInfo: ProviderCall) {
        val hostId = UUID.fromString(callId)
        endingCallIds.add(hostId)

        withContext(Dispatchers.Main.immediate) {
            runCatching {
                telnyxClient.endCall(hostId)
            }.onSuccess {
                AppLogger.log("TelnyxCallProvider.terminate: call ended, callId=$hostId")
            }.onFailure { throwable ->
                AppLogger.log("TelnyxCallProvider.terminate: endCall failed, callId=$callId, message=${throwable.message}")
            }
        }

        completeIfByeMissing(hostId, callInfo)
    }

    /**
     * Starts an outgoing call: a placeholder TelnyxCall with no id is dispatched at once so a
     * ringing state shows before any connection exists. The earpiece request has no effect while
     * SIP is not connected. After the invite, the last entry of the client's active calls is taken
     * as the new call; if there is none, only the placeholder was sent.
     */
    override suspend fun sendMessage(
        callerPhoneNumber: String,
        destinationPhoneNumber: String
    ) {
        val connectingCall = TelnyxCall(null, null, null)
        AppLogger.log("TelnyxCallProvider.startOutgoingCall: connecting call created, from=$callerPhoneNumber, to=$destinationPhoneNumber")
        setPriority(AudioDevice.PHONE_EARPIECE.code)
        callEvents.dispatchComplete(connectingCall)
        AppLogger.log("TelnyxCallProvider.startOutgoingCall: initial ringing event sent")

        launchWhenConnected(
            null,
            onFailure = {
                disconnectClient(telnyxClient)
                callEvents.dispatchError(connectingCall, Exception("Unable to connect to telnyx"))
                AppLogger.log("TelnyxCallProvider.startOutgoingCall: connection failed")
            },
            onSuccess = {
                AppLogger.log("start call $destinationPhoneNumber")
                telnyxClient.newInvite(
                    callerName = "",
                    callerNumber = callerPhoneNumber,
                    destinationNumber = destinationPhoneNumber,
                    clientState = "",
                    customHeaders = emptyMap(),
                )
                AppLogger.log("TelnyxCallProvider.startOutgoingCall: new invite sent, from=$callerPhoneNumber, to=$destinationPhoneNumber")

                val activeCall = telnyxClient.activeCalls.values.lastOrNull()

                if (activeCall != null) {
                    val call = activeCall.toCallInfo()

                    outgoingCallee = destinationPhoneNumber
                    outgoingCaller = callerPhoneNumber

                    callEvents.dispatchComplete(call)
                    AppLogger.log("TelnyxCallProvider.startOutgoingCall: active call found, callId=${call.id}")
                }
            }
        )
    }

    /**
     * Answers the invitation: answered, the device list, earpiece routing and unmuting are applied
     * at once, before the call is looked up. A missing id or a call unknown to the client ends the
     * coroutine silently, and answered stays true.
     */
    override fun removeRequest(request: CallInvitation) {
        AppLogger.init()
        answered = true
        invalidateAudioDevices()
        setPriority(AudioDevice.PHONE_EARPIECE.code)
        audioManager.isMicrophoneMute = false

        coroutineScope.launch(
            context = Dispatchers.Default,
        ) {
            val invitation = request.id ?: return@launch

            val call = telnyxClient.activeCalls[UUID.fromString(invitation)] ?: return@launch

            telnyxLegId = call.telnyxLegId?.toString()
            sessionId = call.sessionId
            telnyxSessionId = call.telnyxSessionId?.toString()

            // elapsedRealtime is monotonic and keeps counting during deep sleep, so durations
            // measured from it are unaffected by wall-clock changes.
            answerTime = SystemClock.elapsedRealtime()

            // The invitation's id is passed again along with its to value as text; the call is
            // dispatched as answered right after acceptCall returns.
            call.acceptCall(UUID.fromString(invitation), request.to.toString())
            callEvents.dispatchFirstItem(call.toCallInfo())

            AppLogger.log("TelnyxCallProvider.answerIncomingCall: incoming call accepted, invitationId=$invitation")
        }
    }

    /**
     * Rejects the incoming invitation: incomingCancelled is set before endCall, so the flag is
     * already true when the socket messages caused by that end are handled.
     */
    override fun addRequest(request: CallInvitation) {
        AppLogger.init()
        coroutineScope.launch(
            context = Dispatchers.Default,
        ) {
            val invitation = request.id ?: return@launch
            incomingCancelled = true

            telnyxClient.endCall(UUID.fromString(invitation))

            AppLogger.log("TelnyxCallProvider.cancelIncomingCall: incoming call cancelled, invitationId=$invitation")
        }
    }

    /**
     * Ends the call named by callInfo; a call without an id is ignored, and a non-UUID id makes
     * endCallInternal throw.
     */
    override fun register(callInfo: ProviderCall) {
        AppLogger.init()
        AppLogger.log("end call ${callInfo.id}")
        coroutineScope.launch(
            context = Dispatchers.Default,
        ) {
            val requested = callInfo.id ?: return@launch
            endCallInternal(requested, callInfo)
        }
    }

    /**
     * Toggles mute on the client's active call with this id and returns true when the call is
     * unmuted afterwards. It returns false when SIP is not connected, the id is null, the call is
     * unknown or the mute state is null, the same value as for a muted call.
     */
    override fun isRegistered(callInfo: ProviderCall): Boolean {
        AppLogger.init()

        if (sipConnected) {
            val requested = callInfo.id
            val call = requested?.let { telnyxClient.activeCalls[UUID.fromString(it)] }
            if (call != null) {
                call.onMuteUnmutePressed()

                AppLogger.log("TelnyxCallProvider.toggleMicrophone: microphone toggled, callId=${callInfo.id}, isUnmuted=${call.isMuteStatus.value == false}")
                return call.isMuteStatus.value == false
            }
        }

        AppLogger.log("TelnyxCallProvider.toggleMicrophone: toggle ignored, isSipConnected=$sipConnected, callId=${callInfo.id}")
        return false
    }

    /**
     * route is an AudioDevice code, such as AudioDevice.PHONE_EARPIECE.code. It is ignored while
     * SIP is not connected; a code that is not available makes the device list be sent again
     * instead of switching.
     */
    override fun setPriority(route: Int) {
        if (!sipConnected) {
            return
        }

        AppLogger.log("setAudioDevicePosition $route")

        val audioDevice = getAvailableAudioOutputTypes().firstOrNull {
            it.code == route
        }

        if (audioDevice == null) {
            invalidateAudioDevices()
            AppLogger.log("TelnyxCallProvider.setAudioOutputDevice: audio device not found, position=$route")
            return
        }

        telnyxClient.setAudioOutputDevice(audioDevice)
        val audioRoute = audioDevice.toAudioRoute()

        callEvents.dispatchUpdate(audioRoute)

        AppLogger.log("TelnyxCallProvider.setAudioOutputDevice: audio device set, device=$audioDevice")
    }

    /**
     * Earpiece and loudspeaker are always listed; Bluetooth is added when any output device's type
     * equals AudioDevice.BLUETOOTH.code. With a phone speaker and one such headset the list has
     * three entries; other output types add nothing.
     */
    fun getAvailableAudioOutputTypes(): List<AudioDevice> {
        val devices: Array<out AudioDeviceInfo> = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)

        val list = mutableListOf(
            AudioDevice.PHONE_EARPIECE,
            AudioDevice.LOUDSPEAKER,
        )
        if (devices.any { it.type == AudioDevice.BLUETOOTH.code }) {
            list.add(AudioDevice.BLUETOOTH)
        }

        AppLogger.log("available audio manager devices ${list.map { "$it(${it.code})" }}")

        AppLogger.log("TelnyxCallProvider.getAvailableAudioOutputTypes: available devices resolved, count=${list.size}")
        return list
    }

    private fun invalidateAudioDevices() {
        val audioDevices = getAvailableAudioOutputTypes()
        AppLogger.log("invalidate devices $audioDevices")

        // Each route takes its device code as order, so sorting by order follows the same
        // numbering that setPriority expects.
        val audioDeviceInfo = audioDevices.map {
            AudioRouteInfo(
                route = it.toAudioRoute(),
                order = it.code
            )
        }

        callEvents.dispatchListChanged(audioDeviceInfo)

        AppLogger.log("TelnyxCallProvider.invalidateAudioDevices: audio devices updated, count=${audioDevices.size}")
    }

    /**
     * Disconnects the client passed in, not the current field, so a client replaced in the
     * meantime is still the one closed. The delay runs while the mutex is held; a null delay
     * disconnects as soon as the lock is free.
     */
    internal fun launchDisconnect(client: TelnyxClient, delayMs: Long?) {
        AppLogger.init()
        coroutineScope.launch(
            context = Dispatchers.Default,
        ) {
            mutex.withLock {
                if (delayMs != null) {
                    delay(delayMs)
                }

                disconnectClient(client)
                AppLogger.log("TelnyxCallProvider.launchDisconnect: disconnect completed, delayed=${delayMs != null}")
            }
        }
    }

    /**
     * Returns early when already connected, so repeated login messages resume connectDeferred at
     * most once. Registration also needs the FCM token that connect fetched; without it, a login
     * connects without registering.
     */
    internal fun setSipAsConnected() {
        if (sipConnected) {
            return
        }

        setSipConnected(true)

        if (fcmToken != null) {
            setRegistered(true)
        }

        onSipConnected.invoke()

        AppLogger.log("TelnyxCallProvider.setSipAsConnected: SIP connected, isRegistered=$registered")
    }

    /**
     * Reads the metadata entry as PushMetaData JSON; a missing entry makes Gson return null and
     * the method return, and malformed JSON throws and is only logged. The raw JSON is passed to
     * connect as push metadata, but only when a new connection is made.
     */
    override fun setHeaders(data: Map<String, String>) {
        AppLogger.init()
        AppLogger.log(data.toString())
        try {
            val gson = Gson()
            val metadata = gson.fromJson(
                data["metadata"],
                PushMetaData::class.java
            ) ?: return

            AppLogger.log("TelnyxCallProvider.handlePushData: push metadata parsed, callId=${metadata.callId}")

            val stageJson = data["metadata"]
            launchWhenConnected(
                stageJson,
                onFailure = {
                    if (credentialManager.test()) {
                        // An invitation is dispatched only when the credential test passes, so a
                        // failed connect is not reported as an invitation when credentials are
                        // unusable.
                        callEvents.dispatchTrailers(
                            TelnyxCallInvite(
                                metadata.callId,
                                metadata.callerNumber.orEmpty(),
                                null
                            )
                        )
                        AppLogger.log("TelnyxCallProvider.handlePushData: push invitation rejected after connection error, callId=${metadata.callId}")
                    }
                },
                onSuccess = {
                    pendingPushMetaData = metadata
                    AppLogger.log("TelnyxCallProvider.handlePushData: pending invitation set, callId=${metadata.callId}")
                }
            )
        } catch (t: Exception) {
            AppLogger.log("TelnyxCallProvider.handlePushData: failed to parse push data, message=${t.message}")
        }

    }

    /**
     * Any payload with a metadata key is claimed here, even one that setHeaders later fails to
     * parse.
     */
    override fun matchesHeaders(headers: Map<String, String>): Boolean = headers["metadata"] != null
}
