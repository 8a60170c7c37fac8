/*
 * A two-argument suspend lambda that navigates the call-record transcription view model back when
 * it runs. CallRecordDeleteContinuation passes it to handleResult after a delete. It never
 * suspends, so invokeSuspend finishes in one step and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

@DebugMetadata(c = "com.belrelix.second.phone.feature.callrecorder.ui.transcription.CallRecordTranscriptionViewModel\$onSubmitDelete\$1\$1", f = "CallRecordTranscriptionViewModel.kt", l = [], m = "invokeSuspend", v = 2)
internal class DeleteRecordingAction(
  val viewModel: CallRecordTranscriptionViewModel,
  completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Unit, Continuation<Unit>, Any?> {

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    @Suppress("UNCHECKED_CAST")
    return DeleteRecordingAction(viewModel, completion as Continuation<Any?>) as Continuation<Unit>
  }

  /**
   * The Unit argument is ignored, and each call runs a new instance built by create.
   */
  override fun invoke(value: Unit, completion: Continuation<Unit>): Any? {
    return (create(value, completion) as DeleteRecordingAction).invokeSuspend(Result.success(Unit))
  }

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    // A failed resume value is rethrown here, so navigation happens only on success.
    result.getOrThrow()
    viewModel.navigateBack()
    return Unit
  }
}
