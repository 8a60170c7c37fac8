/*
 * Holds the state of InMemoryEventRepositoryImpl.trackEvent between suspensions, keeping the
 * tracked event and a UrlEntry for use after resuming. invokeSuspend stores the result, sets the
 * sign bit of label so the call counts as a resumption, and re-enters trackEvent with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.sollebex.lib.core.config.domain.repositories.InMemoryEventRepositoryImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "com.sollebex.lib.core.config.domain.repositories.InMemoryEventRepositoryImpl",
    f = "InMemoryEventRepositoryImpl.kt",
    l = [23, 28, 37],
    m = "trackEvent"
)
class TrackEventContinuation(
    @JvmField val repository: InMemoryEventRepositoryImpl,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField
    var trackedEvent: Any? = null
    @JvmField
    var urlEntry: UrlEntry? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return repository.trackEvent(null, this)
    }
}
