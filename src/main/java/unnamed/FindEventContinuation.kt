/*
 * Ignores its argument and returns the result of the in-memory event repository's findEvent called
 * with three null arguments.
 */
package unnamed

import com.sollebex.lib.core.config.domain.repositories.InMemoryEventRepositoryImpl

class FindEventContinuation(private val repository: InMemoryEventRepositoryImpl) {

    suspend fun invokeSuspend(result: Any): Any? {
        val target = repository
        return target.findEvent(null, null, null)
    }
}
