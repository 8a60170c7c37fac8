/*
 * Keeps the resume state for UserProfileRepositoryImpl.updateUserAiNotesInMessagesEnabled. Each
 * resume stores the result, sets the top bit of label, and calls the method again with false and
 * itself as the continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "com.belrelix.second.phone.secondphone.data.repository.UserProfileRepositoryImpl", f = "UserProfileRepositoryImpl.kt", l = [170], m = "updateUserAiNotesInMessagesEnabled", v = 2)
class UpdateAiNotesContinuation(
    val repository: UserProfileRepositoryImpl,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return repository.updateUserAiNotesInMessagesEnabled(false, this)
    }
}
