/*
 * Resumption step for InMemoryEventRepositoryImpl.getEventCount: it stores the resumed value, sets
 * the label's sign bit and calls getEventCount again with itself.
 */
package unnamed

import com.sollebex.lib.core.config.domain.repositories.InMemoryEventRepositoryImpl

class EventCountContinuation(
    val repository: InMemoryEventRepositoryImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(`$result`: Any): Any? {
        this.result = `$result`
        // The sign bit follows the usual coroutine state-machine convention for marking a
        // continuation as resumed.
        this.label = this.label or Int.MIN_VALUE
        return repository.getEventCount(null, this)
    }
}
