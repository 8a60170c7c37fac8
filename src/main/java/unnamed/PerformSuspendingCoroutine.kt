/*
 * Coroutine body that hands the block and its transactional and exclusive flags to rg6.q, wrapped
 * in a kn1.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PerformSuspendingCoroutine(
    private val database: rg6,
    private val block: Function1<*, *>,
    private val transactional: Boolean,
    private val exclusive: Boolean
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = database.q(
        transactional,
        kn1(null, database, block, exclusive, transactional)
    )
}
