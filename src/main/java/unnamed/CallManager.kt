/*
 * Sends call actions to one of several push subscribers, chosen by matching a call's or
 * invitation's type. It also keeps the active call and the pending invitation that those actions
 * work on. Construction connects every provider to callConfig and registers two observers, each
 * given this manager. It also adds a forwarder for audio-route events. Methods that act on a call
 * look up a provider from activeCall or pendingInvitation and do nothing if either is missing. The
 * listener setters only swap fields, so they can be called at any time.
 */
package unnamed

class CallManager(
    val callConfig: EventDispatcher,
    val callState: RingtoneController,
    val providers: List<PushSubscriber>,
) : RecorderController, StringMapMatcher, ContactLoader {

    /**
     * Its type selects the provider for register, setPriority and isRegistered; while it is null
     * those calls do nothing.
     */
    var activeCall: ProviderCall? = null
    /**
     * Read by stopRecording, pausePlayback and clearCallIfIdMatches; none of them clears it.
     */
    var pendingInvitation: CallInvitation? = null
    var eventListener: ResultCallback = DefaultResultCallback()
    var audioListener: UpdateListener = DefaultUpdateListener()
    /**
     * The forwarder in init reads this field on every event, so replacing it takes effect without
     * re-registering.
     */
    var frameListener: PlayerCallback = NoOpCallListener()

    init {
        // Each provider gets the same callConfig before the observers are added to it.
        providers.forEach { it.setListener(callConfig) }

        callConfig.transactionListeners.add(ActiveCallObserver(this))

        callConfig.dataListeners.add(InvitationChangeListener(this))

        // Route events to the currently set frame listener (no-op by default)
        callConfig.pendingListeners.add(object : PlayerCallback {
            override fun onListChanged(changes: ArrayList<AudioRouteInfo>) = frameListener.onListChanged(changes)
            override fun onUpdate(event: AudioRoute) = frameListener.onUpdate(event)
        })
    }

    /**
     * startRecording runs first, against the current activeCall, before the invitation's provider
     * gets start and removeRequest. With no pending invitation, neither step happens.
     */
    override fun stopRecording() {
        AppLogger.logMessage("answer call")
        pendingInvitation?.let {
            AppLogger.logMessage("answer call invitation $it")
            startRecording()
            findProvider(it.type)?.run {
                start()
                removeRequest(it)
            }
        }
    }

    override fun pausePlayback() {
        AppLogger.logMessage("invoke reject invitation")
        pendingInvitation?.let {
            AppLogger.logMessage("cancel invitation $it")
            // Only hands the invitation to its provider; pendingInvitation keeps its value here.
            findProvider(it.type)?.addRequest(it)
        }
    }

    /**
     * start must come before sendMessage; if no provider has this type, the request is silently
     * dropped.
     */
    override suspend fun saveRecord(type: CallProviderType, customData: String, headers: String) {
        AppLogger.logMessage("start call invoke from=$customData to=$headers type=$type")
        findProvider(type)?.apply {
            start()
            sendMessage(customData, headers)
        }
    }

    override fun startRecording() {
        AppLogger.logMessage("invoke terminate active call. activeCall=$activeCall")
        activeCall?.let { findProvider(it.type)?.register(it) }
    }

    override fun setVolume(volume: Int) {
        AppLogger.logMessage("set output audio device position")
        val call = activeCall
        val provider = call?.type?.let { findProvider(it) }
        // The value is passed on unchanged as the priority, with no range check.
        provider?.setPriority(volume)
    }

    override fun isPlaying(): Boolean {
        AppLogger.logMessage("toggle microphone")
        // Returns false when there is no active call or no provider of its type.
        return activeCall?.let { findProvider(it.type)?.isRegistered(it) } ?: false
    }

    override fun reset() {
        AppLogger.logMessage("unregister all providers")
        providers.forEach { it.unregister() }
    }

    override suspend fun load(): Boolean {
        AppLogger.logMessage("register providers $providers")
        // map is eager, so every provider's awaitReady is awaited one after another, even after
        // one returns false. An empty provider list yields true.
        return providers
            .map {
                AppLogger.logMessage("register ${it.type}")
                it.awaitReady()
            }
            .all { it }
    }

    override fun setRecordingListener(listener: ScreenStateHandler) {
        eventListener = listener
    }

    override fun setPlaybackListener(listener: AudioRouteListener) {
        frameListener = listener
    }

    override fun setListener(listener: StateEventDispatcher) {
        audioListener = listener
    }

    override fun getCurrentRecord(): ProviderCall? = activeCall

    override fun matches(value: Map<String, String>): Boolean {
        AppLogger.logMessage("process incoming call data $value")
        // The first matching provider alone receives the headers. The result is true exactly when
        // one matched.
        val matchingProvider = providers.firstOrNull { it.matchesHeaders(value) }
        matchingProvider?.setHeaders(value)
        return matchingProvider != null
    }

    fun findProvider(type: CallProviderType?): PushSubscriber? {
        // Duplicate types resolve to the earliest provider in the list; a null type matches only a
        // provider whose type is null.
        return providers.firstOrNull { it.type == type }
            .also { rec -> AppLogger.logMessage("get call provider $type=$rec") }
    }

    fun clearCallIfIdMatches(id: String?) {
        val invitation = pendingInvitation
        // Without a pending invitation only a call without an id matches, and then nothing rings.
        if (invitation?.id == id) {
            // Example: invitation id "x", argument "x". With an active call only finish runs,
            // otherwise release and then finish.
            if (activeCall != null) {
                callState.finish()
                return
            }
            callState.release()
            callState.finish()
        }
    }

    // Until the call screen sets its listeners, call states and invitation changes go nowhere.
    class DefaultResultCallback : ResultCallback {
        override fun onResult(authState: AuthState) {}
    }

    class DefaultUpdateListener : UpdateListener {
        override fun onUpdate(event: UpdateEvent) {}
    }

    // No-op implementation of call listener
    class NoOpCallListener : PlayerCallback {
        override fun onListChanged(changes: ArrayList<AudioRouteInfo>) {}
        override fun onUpdate(event: AudioRoute) {}
    }
}
