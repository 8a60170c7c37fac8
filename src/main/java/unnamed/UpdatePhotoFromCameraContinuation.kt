/*
 * Sets the draft image to the view model's photoUri. It waits for the first draft from draftFlow,
 * copies it with an ImagePath built from the URI, and pushes the copy into mutableDraft. invoke
 * creates a fresh instance and starts it. invokeSuspend is a two-state machine: label 0 awaits the
 * draft, and label 1 takes the awaited draft from the resumed result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import com.belrelix.second.phone.core.ui.model.ImageUi
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(c = "com.belrelix.second.phone.feature.message.ui.PhotoMessageViewModel\$updatePhotoFromCamera\$1", f = "PhotoMessageViewModel.kt", l = [85], m = "invokeSuspend", v = 2)
class UpdatePhotoFromCameraContinuation(val viewModel: PhotoMessageViewModel, completion: Continuation<UpdatePhotoFromCameraContinuation>?) :
    SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return UpdatePhotoFromCameraContinuation(viewModel, completion as Continuation<UpdatePhotoFromCameraContinuation>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as UpdatePhotoFromCameraContinuation).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val vm = viewModel
        var value: Any? = result.value
        when (label) {
            0 -> {
                result.getOrThrow()
                val draftFlow = vm.draftFlow
                // label moves to 1 before awaiting, so on resumption the draft is read from result
                // instead of being awaited again.
                label = 1
                value = AwaitHelper.awaitFirst(draftFlow, this)
                if (value === suspended) {
                    return suspended
                }
            }
            1 -> result.getOrThrow()
            else -> CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
        }
        // In both states value now holds the awaited draft, whether it was returned at once or
        // delivered on resumption.
        val draft = value as MessageDraft
        val updated = MessageDraft.copy(draft, ImageUi.ImagePath(java.util.Objects.requireNonNull(vm.photoUri.toString())), null, 2)
        val state = vm.mutableDraft
        state.updateState(null, updated)
        return Unit
    }
}
