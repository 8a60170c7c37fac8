/*
 * Suspending wrapper that runs the pooled connection's transaction with two null arguments and
 * returns its result.
 */
package unnamed

import androidx.room.coroutines.PooledConnectionImpl

class TransactionContinuation2<R>(private val connection: PooledConnectionImpl) : suspend () -> R {

    public final override suspend operator fun invoke(): R {
        return connection.transaction(null, null)
    }
}
