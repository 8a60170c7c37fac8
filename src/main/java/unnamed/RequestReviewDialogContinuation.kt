/*
 * Holds the resume state for the suspend function requestReviewDialog. Its fields keep values
 * across a suspension, and label records where execution resumes.
 */
package unnamed

import java.time.Duration
import java.time.Instant

@DebugMetadata(
    c = "com.belrelix.second.phone.secondphone.data.interactor.AppReviewInteractorImpl",
    f = "AppReviewInteractorImpl.kt",
    l = [81, 85],
    m = "requestReviewDialog",
    v = 2,
)
class RequestReviewDialogContinuation(
    private val interactor: AppReviewInteractorImpl,
    completion: BaseContinuation,
) : BaseContinuation(completion) {
    /**
     * This class only stores these fields and never reads them itself.
     */
    var callback: Function0<*>? = null
    var instant: Instant? = null
    var duration: Duration? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // The sign bit marks that the call resumes from this continuation.
        label = label or Int.MIN_VALUE
        // Returns requestReviewDialog's result unchanged, including the suspension marker, without
        // wrapping it in a Result.
        return AppReviewInteractorImpl.requestReviewDialog(interactor, null, this)
    }
}
