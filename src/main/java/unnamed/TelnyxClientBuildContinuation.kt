/*
 * A suspending block that builds a TelnyxClient from the provider's context and logs that it was
 * created. create makes a fresh copy bound to a completion, and invoke runs that copy at once.
 */
package unnamed

import com.telnyx.webrtc.sdk.TelnyxClient

@DebugMetadata(
    c = "com.belrelix.second.phone.core.call.telnyx.TelnyxCallProvider\$buildTelnyxClient\$2",
    f = "TelnyxCallProvider.kt",
    l = [],
    m = "invokeSuspend",
    v = 2
)
class TelnyxClientBuildContinuation(
    val provider: TelnyxCallProvider,
    completion: Continuation<in TelnyxClientBuildContinuation>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return TelnyxClientBuildContinuation(provider, completion as Continuation<in TelnyxClientBuildContinuation>) as Continuation<Unit>
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // The scope is cast but not kept, and the fresh instance starts with Unit as its resume
        // value.
        return (create(scope as CoroutineScope, completion as Continuation<*>) as TelnyxClientBuildContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // A failed resume value is thrown again before any client is built.
        ResultKt.throwOnFailure(result)
        val client = TelnyxClient(this.provider.context)
        LogKt.logMessage("TelnyxCallProvider.buildTelnyxClient: client created")
        return client
    }
}
