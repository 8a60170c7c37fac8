package unnamed

import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseUser

@DebugMetadata(
    c = "com.belrelix.second.phone.secondphone.data.repository.FirebaseAuthRepositoryImpl",
    f = "FirebaseAuthRepositoryImpl.kt",
    l = [66, 68, 71],
    m = "handleAuthCredentials-0E7RQCE",
    v = 2,
)
/**
 * Holds handleAuthCredentials locals across suspensions, and label records where to resume.
 */
internal class HandleAuthCredentialsContinuation(
    private val repository: FirebaseAuthRepositoryImpl,
    completion: BaseContinuation,
) : BaseContinuation(completion) {
    var credential: AuthCredential? = null
    var authContext: AuthContext? = null
    var user: FirebaseUser? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // The sign bit marks that the call resumes from this continuation.
        label = label or Int.MIN_VALUE
        val outcome = repository.handleAuthCredentials(null, null, this)
        // A suspension is passed up unchanged; any finished value is wrapped in Result.
        if (outcome === CoroutineState.COROUTINE_SUSPENDED) {
            return outcome
        }
        return Result(outcome)
    }
}
