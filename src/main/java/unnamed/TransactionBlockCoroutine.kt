/*
 * Adapts a plain suspend block to a transaction callback and ignores the scope.
 */
package unnamed

class TransactionBlockCoroutine<R>(
    private val block: suspend () -> R
) : suspend (TransactionScope) -> R {
    override suspend fun invoke(input: TransactionScope): R = block()
}
