/*
 * Turns one Telnyx socket response into updates on a TelnyxCallProvider: handle() branches on the
 * socket status, and received messages branch again on their SIP method. The handler keeps no
 * state of its own. It reads and writes flags on the provider (hasConnected, incomingCancelled,
 * locallyEnded, answerTime, endTime, pendingPushMetaData) and mutates the provider's pending-call
 * map, so what RINGING, INVITE and ANSWER leave behind decides how a later BYE is reported and
 * saved. Results go out through the provider's call events, and BYE and unhandled errors with a
 * pending push invitation end by scheduling a client disconnect.
 */
package unnamed

import android.os.SystemClock
import com.telnyx.webrtc.sdk.Call
import com.telnyx.webrtc.sdk.TelnyxClient
import com.telnyx.webrtc.sdk.model.AudioDevice
import com.telnyx.webrtc.sdk.model.SocketMethod
import com.telnyx.webrtc.sdk.model.SocketStatus
import com.telnyx.webrtc.sdk.verto.receive.ByeResponse
import com.telnyx.webrtc.sdk.verto.receive.InviteResponse
import com.telnyx.webrtc.sdk.verto.receive.ReceivedMessageBody
import com.telnyx.webrtc.sdk.verto.receive.SocketResponse
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Wraps a single response; each handler instance works on that response and the shared provider it
 * was given.
 */
internal class TelnyxSocketResponseHandler(
    private val response: SocketResponse<ReceivedMessageBody>,
    private val provider: TelnyxCallProvider
) {
    /**
     * Sends each of the five socket statuses to its own processor.
     */
    fun handle() {
        when (this.response.status) {
            SocketStatus.DISCONNECT -> this.processDisconnect()
            SocketStatus.ERROR -> this.processError()
            SocketStatus.ESTABLISHED -> this.processEstablished()
            SocketStatus.LOADING -> this.processLoading()
            SocketStatus.MESSAGERECEIVED -> this.processMessage()
        }
    }

    /**
     * Only logs; SIP readiness is set later, by the LOGIN or CLIENT_READY messages.
     */
    fun processEstablished() {
        logCaller()
        logMessage("TelnyxCallProvider.onConnectionEstablished: socket connection established")
    }

    /**
     * Reads the pending-call map from the provider and edits it in place, so entries added here
     * are visible to later responses handled for the same provider.
     */
    fun processMessage() {
        val receivedMessageBody = this.response.data
        val activeCalls = this.provider.getPendingCalls()
        logCaller()
        // A body without a method name ends handling silently.
        val method = receivedMessageBody?.method ?: return
        // Method names are compared exactly; a name with no matching SocketMethod entry is
        // ignored.
        val socketMethod = SocketMethod.entries.firstOrNull { it.methodName == method } ?: return
        logMessage("parse method $socketMethod")
        when (socketMethod) {
            // Acts only if the client already has an active call; otherwise ringing changes
            // nothing.
            SocketMethod.RINGING -> {
                val existingCall = ActiveCallHolder.getActiveCall(this.provider.getTelnyxClient())
                if (existingCall != null) {
                    // The TelnyxCallMapper scope supplies the toCallInfo conversion, and the
                    // result replaces any earlier entry under the same callId.
                    val trackedCall = with(TelnyxCallMapper) { existingCall.toCallInfo() }
                    activeCalls[existingCall.callId] = trackedCall
                    this.provider
                        .getCallEvents()
                        .dispatchComplete(trackedCall)
                    // Starts the duration clock at ringing; ANSWER later overwrites it, so a saved
                    // duration counts from whichever of the two came last.
                    this.provider.answerTime = SystemClock.elapsedRealtime()
                    logMessage(
                        "TelnyxCallProvider.onMessageReceived: ringing handled, callId=${existingCall.callId}"
                    )
                }
            }
            // A real invite supersedes any push-announced one, so the pending push data is
            // dropped, and hasConnected marks the call as incoming for BYE's branching.
            SocketMethod.INVITE -> {
                this.provider.setSipAsConnected()
                this.provider.pendingPushMetaData = null
                this.provider.hasConnected = true
                // The result must be an InviteResponse here, or the cast throws.
                val inviteResponse = receivedMessageBody.result as InviteResponse

                val trackedCall =
                    InvitationData(
                        callId = inviteResponse.callId.toString(),
                        callerNumber = inviteResponse.callerIdNumber,
                        customHeaders = ""
                    )
                // The map is keyed by the invite's callId, while the stored TelnyxCall carries the
                // string form of that id.
                activeCalls[inviteResponse.callId] = TelnyxCall(trackedCall.id, trackedCall.from, trackedCall.to)
                // Listeners hear of the new invitation through an UpdateEvent.Created before
                // anything is logged.
                this.provider
                    .getCallEvents()
                    .dataListeners
                    .forEach { it.onUpdate(UpdateEvent.Created(trackedCall)) }
                logMessage(
                    "TelnyxCallProvider.onMessageReceived: invite handled, callId=${inviteResponse.callId}"
                )
                // Read again only for the log line comparing the invited callId with the client's
                // current active call.
                val receivedInviteCallId = (receivedMessageBody.result as InviteResponse).callId
                logMessage(
                    "invite callId = $receivedInviteCallId, current callId = ${ActiveCallHolder.getActiveCall(
                        this.provider.getTelnyxClient()
                    )?.callId}"
                )
            }
            SocketMethod.ANSWER -> {
                logMessage(
                    "answer call callId = ${ActiveCallHolder.getActiveCall(this.provider.getTelnyxClient())?.callId}"
                )
                // Setting this makes a later BYE take its first branch and report the call as an
                // active call that disconnected.
                this.provider.locallyEnded = true
                this.provider.onCallAnswered()
                // Routes audio to the earpiece and unmutes the microphone before the answered call
                // is recorded.
                this.provider.setPriority(AudioDevice.PHONE_EARPIECE.code)
                this.provider.audioManager.setMicrophoneMute(false)
                val activeCall = ActiveCallHolder.getActiveCall(this.provider.getTelnyxClient())
                if (activeCall != null) {
                    val trackedCall = with(TelnyxCallMapper) { activeCall.toCallInfo() }
                    activeCalls[activeCall.callId] = trackedCall
                    this.provider
                        .getCallEvents()
                        .dispatchFirstItem(trackedCall)
                    // Restarts the duration clock at answer, replacing the ringing time if there
                    // was one.
                    this.provider.answerTime = SystemClock.elapsedRealtime()
                    logMessage(
                        "TelnyxCallProvider.onMessageReceived: answer handled, callId=${activeCall.callId}"
                    )
                }
            }
            SocketMethod.BYE -> {
                logMessage(
                    "telnyx client callId = ${ActiveCallHolder.getActiveCall(this.provider.getTelnyxClient())?.callId}"
                )
                logMessage(
                    "isIncoming=${this.provider.hasConnected} " +
                        "isCancelled=${this.provider.incomingCancelled} " +
                        "isActive=${this.provider.locallyEnded}"
                )
                // The result must be a ByeResponse, or the cast throws.
                val byeResponse = receivedMessageBody.result as ByeResponse
                val callId = byeResponse.callId
                this.provider.removeCallToEnd(callId)
                // A known entry is reused, copied into a TelnyxCall if it is another type; an
                // unknown callId gives a TelnyxCall with only the id, so the saved to and from
                // fall back to the provider's outgoing callee and caller.
                val trackedCall =
                    activeCalls[callId]?.let {
                        it as? TelnyxCall ?: TelnyxCall(id = it.id, from = it.from, to = it.to)
                    } ?: TelnyxCall(
                        id = callId.toString(),
                        from = null,
                        to = null
                    )

                // Removed before saving so the ended call no longer counts as pending.
                activeCalls.remove(callId)
                this.provider.endTime = SystemClock.elapsedRealtime()
                // Duration is (endTime minus answerTime) in whole seconds by integer division:
                // answerTime 10000 and endTime 72500 give 62500 / 1000 = 62; with no answerTime it
                // is 0. Each id falls back from the tracked call to the client's active call to
                // the value stored on the provider.
                this.provider.callSettings.save(
                    LastTelnyxCallData(
                        timestamp = Date(System.currentTimeMillis()),
                        to = trackedCall.to ?: this.provider.outgoingCallee,
                        from = trackedCall.from ?: this.provider.outgoingCaller,
                        duration =
                            (
                                this.provider.answerTime
                                    ?.let { this.provider.endTime?.minus(it) }
                                    ?: 0L
                                ) /
                                1000L,
                        sessionId = trackedCall.sessionId
                            ?: ActiveCallHolder
                                .getActiveCall(this.provider.getTelnyxClient())
                                ?.sessionId
                            ?: this.provider.sessionId,
                        legId = trackedCall.legId
                            ?: ActiveCallHolder
                                .getActiveCall(this.provider.getTelnyxClient())
                                ?.telnyxLegId
                                ?.toString()
                            ?: this.provider.getLegId(),
                        telnyxSessionId = trackedCall.telnyxSessionId
                            ?: ActiveCallHolder
                                .getActiveCall(this.provider.getTelnyxClient())
                                ?.telnyxSessionId
                                ?.toString()
                            ?: this.provider.telnyxSessionId
                    )
                )
                logMessage("TelnyxCallProvider.onMessageReceived: bye data saved, callId=$callId")
                // Cleared so the next call cannot compute its duration from this call's start.
                this.provider.answerTime = null
                // Order matters: an answered call wins first; otherwise an incoming call is
                // reported as cancelled or rejected by incomingCancelled. Example: an unanswered,
                // uncancelled invite has locallyEnded false, hasConnected true, incomingCancelled
                // false, so dispatchTrailers reports it as rejected. Calls that were neither
                // answered nor incoming take the last branch.
                if (this.provider.locallyEnded) {
                    this.provider
                        .getCallEvents()
                        .dispatchNextItem(trackedCall)
                    logMessage(
                        "TelnyxCallProvider.onMessageReceived: active call disconnected, callId=$callId"
                    )
                } else if (this.provider.hasConnected && this.provider.incomingCancelled) {
                    this.provider
                        .getCallEvents()
                        .dispatchHeaders(TelnyxCallInvite(trackedCall.id, trackedCall.from, trackedCall.to))
                    logMessage(
                        "TelnyxCallProvider.onMessageReceived: incoming invitation cancelled, callId=$callId"
                    )
                } else if (this.provider.hasConnected && !this.provider.incomingCancelled) {
                    this.provider
                        .getCallEvents()
                        .dispatchTrailers(TelnyxCallInvite(trackedCall.id, trackedCall.from, trackedCall.to))
                    logMessage(
                        "TelnyxCallProvider.onMessageReceived: incoming invitation rejected, callId=$callId"
                    )
                } else {
                    this.provider
                        .getCallEvents()
                        .dispatchNextItem(trackedCall)
                    logMessage(
                        "TelnyxCallProvider.onMessageReceived: call disconnected, callId=$callId"
                    )
                }

                // The flags are reset only after the branch above has read them, so the next call
                // starts from a clean state.
                this.provider.hasConnected = false
                this.provider.incomingCancelled = false
                this.provider.locallyEnded = false
                // Disconnects the client after every BYE, passing 100L where the error path passes
                // null.
                this.provider.launchDisconnect(this.provider.getTelnyxClient(), 100L)
                logMessage(
                    "TelnyxCallProvider.onMessageReceived: disconnect scheduled after bye, callId=$callId"
                )
            }
            // Both methods only mark SIP as connected.
            SocketMethod.LOGIN, SocketMethod.CLIENT_READY -> {
                this.provider.setSipAsConnected()
                logMessage(
                    "TelnyxCallProvider.onMessageReceived: SIP ready method handled, method=$socketMethod"
                )
            }
            // These methods are accepted but cause no change.
            SocketMethod.MEDIA,
            SocketMethod.MODIFY,
            SocketMethod.INFO,
            SocketMethod.CANDIDATE,
            SocketMethod.END_OF_CANDIDATES,
            SocketMethod.AI_CONVERSATION,
            SocketMethod.PINGPONG,
            SocketMethod.GATEWAY_STATE,
            SocketMethod.DISABLE_PUSH,
            SocketMethod.ATTACH_CALL,
            SocketMethod.ATTACH,
            SocketMethod.ANONYMOUS_LOGIN -> Unit
        }
    }

    /**
     * Errors fall into three groups, checked in order: gateway and network failures, rejected
     * tokens or credentials, and everything else.
     */
    fun processError() {
        val errorCode = this.response.errorCode
        val errorMsg = this.response.errorMessage
        logCaller()
        logMessage(errorMsg ?: "")
        // Exact, case-sensitive matches; any other wording falls through to the later groups.
        if (errorMsg == "Gateway registration has timed out" ||
            errorMsg == "No Network Connection" ||
            errorMsg == "Gateway registration has failed" ||
            errorMsg == "Gateway registration has received fail wait response" ||
            errorMsg == "Gateway registration has failed with an unknown error"
        ) {
            // Marks SIP as disconnected before the provider handles the timeout; processDisconnect
            // runs these two calls the other way round.
            this.provider.setSipConnected(false)
            logMessage(
                "TelnyxCallProvider.onError: SIP connection error, code=$errorCode, message=$errorMsg"
            )
            this.provider.onConnectionTimeout()
            return
        }

        // Matches "token" or "credential" in any case, such as "Invalid Token", or exactly
        // "Authentication Required"; a null message never matches.
        val isTokenRejected = errorMsg?.contains("token", ignoreCase = true) == true ||
            errorMsg?.contains("credential", ignoreCase = true) == true ||
            errorMsg == "Authentication Required"
        if (isTokenRejected) {
            // The check runs later on the main dispatcher, so if the provider has connected by
            // then, the error is dropped.
            this.provider.coroutineScope.launch(Dispatchers.Main) {
                if (this@TelnyxSocketResponseHandler.provider.isConnected()) {
                    return@launch
                }
                logMessage(
                    "TelnyxCallProvider.onError: request new token and retry, code=$errorCode, message=$errorMsg"
                )
                // The SIP credentials are loaded again; the waiting connect gives up on this one.
                this@TelnyxSocketResponseHandler.provider.handleSocketError(errorCode, errorMsg)
            }
            // Returns at once, so a token error never reaches the pending-invitation handling
            // below.
            return
        }

        logMessage(
            "TelnyxCallProvider.onError: socket error, code=$errorCode, message=$errorMsg"
        )
        // Only a pending push invitation is acted on here; with none, the error is just logged.
        val pendingInvitation = this.provider.pendingPushMetaData
        if (pendingInvitation != null) {
            // The pending invitation is reported as rejected, with an empty caller number when
            // none was known.
            this.provider
                .getCallEvents()
                .dispatchTrailers(
                    InvitationData(
                        callId = pendingInvitation.callId,
                        callerNumber = pendingInvitation.callerNumber ?: "",
                        customHeaders = null
                    )
                )
            logMessage(
                "TelnyxCallProvider.onError: pending invitation rejected, callId=${pendingInvitation.callId}"
            )
            // Cleared before the disconnect so the same invitation cannot be rejected twice.
            this.provider.pendingPushMetaData = null
            this.provider.launchDisconnect(this.provider.getTelnyxClient(), null)
        }
    }

    /**
     * Treats a socket disconnect as a connection timeout and then marks SIP as disconnected.
     */
    fun processDisconnect() {
        logCaller()
        this.provider.onConnectionTimeout()
        this.provider.setSipConnected(false)
        logMessage("TelnyxCallProvider.onSocketDisconnect: socket disconnected")
    }

    /**
     * Only logs; nothing on the provider changes while loading.
     */
    fun processLoading() {
        logCaller()
        logMessage("TelnyxCallProvider.onLoading: socket response loading")
    }
}

/** An invitation the socket reported (or a push announced), as the call events carry it. */
internal fun InvitationData(callId: String?, callerNumber: String?, customHeaders: String?): CallInvitation =
    TelnyxCallInvite(callId, callerNumber, customHeaders)

/** The call the Telnyx client is busy with: the last of its active calls. */
internal object ActiveCallHolder {
    // Returns null when the client has no active calls; RINGING and ANSWER then skip their
    // bookkeeping, and BYE uses the provider's stored ids.
    fun getActiveCall(client: TelnyxClient): Call? = client.activeCalls.values.lastOrNull()
}
