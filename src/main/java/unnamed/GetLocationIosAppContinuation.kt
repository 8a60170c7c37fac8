/*
 * Holds the suspended state of LocationRepositoryImpl.getLocationIosApp between resumes. Each
 * resume stores the result, sets the top bit of label, and calls the method again with null, false
 * and itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "com.sollebex.lib.core.config.data.repositories.LocationRepositoryImpl", f = "LocationRepositoryImpl.kt", l = [108], m = "getLocationIosApp")
class GetLocationIosAppContinuation(
    val repository: LocationRepositoryImpl,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var spilledRepository: LocationRepositoryImpl? = null
    var spilledReceiver: LocationRepositoryImpl? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The top bit is set while the lower bits keep the current state.
        this.label = label or Int.MIN_VALUE
        return repository.getLocationIosApp(null, false, this)
    }
}
