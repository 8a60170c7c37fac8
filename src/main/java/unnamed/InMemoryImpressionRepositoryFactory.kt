/*
 * Supplies a lambda that creates a new InMemory2ImpressionRepositoryImpl on every call.
 */
package unnamed

import com.sollebex.lib.core.config.domain.repositories.InMemory2ImpressionRepositoryImpl

internal val InMemoryImpressionRepositoryFactory = {
    InMemory2ImpressionRepositoryImpl()
}
