/*
 * Runs a call-record delete as a resumable state machine. Label 0 turns loading on, label 2 waits
 * on repository.delete for viewModel.recordId, and label 3 waits on handleResult, which gets the
 * delete outcome and a DeleteRecordingAction. create builds a fresh instance for each start, and
 * invoke runs it with a success value.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(c = "com.belrelix.second.phone.feature.callrecorder.ui.transcription.CallRecordTranscriptionViewModel\$onSubmitDelete\$1", f = "CallRecordTranscriptionViewModel.kt", l = [111, 112, 112], m = "invokeSuspend", v = 2)
class CallRecordDeleteContinuation(
  val viewModel: CallRecordTranscriptionViewModel,
  completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

  var savedViewModel: CallRecordTranscriptionViewModel? = null
  var label: Int = 0

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    @Suppress("UNCHECKED_CAST")
    return CallRecordDeleteContinuation(viewModel, completion as Continuation<Any?>) as Continuation<Unit>
  }

  override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
    return (create(scope, completion) as CallRecordDeleteContinuation).invokeSuspend(Result.success(Unit))
  }

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    val viewModel = this.viewModel
    val target: CallRecordTranscriptionViewModel
    val deleteResult: Any?
    when (label) {
      0, 1 -> {
        // A failure passed in on resume is rethrown here before any work.
        result.getOrThrow()
        // Only a fresh start sets loading; entry at label 1 skips straight to the delete.
        if (label == 0) {
          viewModel.isLoading.value = true
          label = 1
        }
        // The view model is saved and label set to 2 before the call, so a suspended delete
        // resumes into branch 2 with its receiver at hand.
        savedViewModel = viewModel
        label = 2
        deleteResult = viewModel.repository.delete(viewModel.recordId, this)
        // Returning the suspended marker makes the caller wait for the resume instead of
        // continuing.
        if (deleteResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        target = viewModel
      }
      2 -> {
        target = savedViewModel!!
        // resumed with the boxed result of the delete call
        deleteResult = (result.getOrThrow() as Result<*>).value
      }
      3 -> {
        result.getOrThrow()
        return Unit
      }
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    val onDeleted = DeleteRecordingAction(viewModel, null)
    // The saved reference is cleared before the next suspension, and label 3 makes a later resume
    // end in branch 3 with Unit.
    savedViewModel = null
    label = 3
    if (target.handleResult(deleteResult, onDeleted, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    return Unit
  }
}
