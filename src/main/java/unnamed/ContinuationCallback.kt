/*
 * Bridges a callback-style API call to a suspended coroutine. Any response, whatever its content,
 * resumes it normally, and a failure resumes it by throwing the error.
 */
package unnamed

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ContinuationCallback(
    private val continuation: CancellableContinuationImpl<ApiResponse<Any?>>
) : ApiCallback<Any?> {
    override fun onFailure(call: ApiCall<Any?>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun onResponse(call: ApiCall<Any?>, response: ApiResponse<Any?>) {
        continuation.resume(response)
    }
}
