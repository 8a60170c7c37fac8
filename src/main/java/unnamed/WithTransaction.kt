/*
 * Runs block only when the current coroutine context already holds a TransactionElement; otherwise
 * it calls CoroutineErrors.fail.
 */
package unnamed

suspend fun <R> CoroutineHolder.withTransaction(block : suspend () -> R): R {
    if (coroutineContext[TransactionElement] != null) {
        return block.invoke()
    } else {
        CoroutineErrors.fail("Expected a TransactionElement in the CoroutineContext but none was" +
                " found.")
    }
}
