/*
 * Holds the state of CallRecorderViewModel.foldLoading between suspensions. block, state, value
 * and counter keep what the function needs after a suspension point. invokeSuspend stores the
 * incoming result and re-enters foldLoading with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

@DebugMetadata(
    c = "com.belrelix.second.phone.feature.callrecorder.ui.CallRecorderViewModel",
    f = "CallRecorderViewModel.kt",
    l = [341, 342, 345],
    m = "foldLoading",
    v = 2
)
class FoldLoadingContinuation<T>(
    @JvmField val viewModel: CallRecorderViewModel,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField
    var block: SuspendLambda? = null
    @JvmField
    var state: Any? = null
    @JvmField
    var value: Any? = null
    @JvmField
    var counter: Int = 0
    var result: Result<Any?> = Result.success(null)
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells foldLoading that it is being resumed, so it continues from label
        // instead of starting over with a new continuation.
        label = label or Int.MIN_VALUE
        return viewModel.foldLoading(null, null, this)
    }
}
