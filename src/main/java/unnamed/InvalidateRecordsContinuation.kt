/*
 * The suppression is needed to read the internal Result.value. The saved fields keep locals of
 * refreshPlaylist between suspensions, and each resumption calls refreshPlaylist(false, this)
 * again with this object as its continuation. Both outcomes, suspended or finished, are returned
 * unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of the repository's record invalidation; its fields keep the state between suspensions.
class InvalidateRecordsContinuation(
    @JvmField val repository: CachingMediaRepository,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    @JvmField
    var savedFlag: Boolean = false

    @JvmField
    var savedValue: Any? = null

    @JvmField
    var savedList: List<*>? = null

    @JvmField
    var savedArrayList: ArrayList<*>? = null

    @JvmField
    var savedIterator: Iterator<*>? = null

    @JvmField
    var firstSavedInt: Int = 0

    @JvmField
    var secondSavedInt: Int = 0

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        this.result = result.value
        // Sets the top bit while keeping the lower bits, so refreshPlaylist can tell a resumption
        // from a fresh call; for example, a label of 2 becomes 2 or Int.MIN_VALUE, which is
        // -2147483646.
        label = label or Int.MIN_VALUE
        val outcome = repository.refreshPlaylist(false, this)
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        return outcome
    }
}
