/*
 * A continuation that resumes getNumberByPhoneNumber: each resume stores the result and calls that
 * function again with this object.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GetNumberByPhoneNumberContinuation(phoneDao: UserNumberLocalDataSourceImpl, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    val dataSource = phoneDao
    var result: Any? = null
    var labelBits: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result;
        // The top bit of labelBits is set on every resume, before the call is re-entered.
        this.labelBits = (this.labelBits or Integer.MIN_VALUE);
        return dataSource.getNumberByPhoneNumber(null, this)
    }
}
