/*
 * A suspendable action that, when invoked, forwards its stored transaction type and block to the
 * connection's e call.
 */
package unnamed

internal class PassthroughTransactionAction(
    val connection: PassthroughConnection,
    val transactionType: dq7.a,
    val block: suspend cq7<Any?>.() -> Any?
) : suspend () -> Any? {

    override suspend fun invoke(): Any? = connection.e(transactionType, block)
}
