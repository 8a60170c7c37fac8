package unnamed

import com.sollebex.lib.core.config.domain.repositories.InMemoryEventRepositoryImpl

/**
 * Creates a new [InMemoryEventRepositoryImpl] on each call.
 */
object InMemoryEventRepositoryFactory : () -> InMemoryEventRepositoryImpl {
    /**
     * Nothing is cached: every invocation constructs a separate instance.
     */
    override fun invoke() = InMemoryEventRepositoryImpl()
}
