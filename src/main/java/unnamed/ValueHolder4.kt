/*
 * A plain holder of one Payload, without a data class's value-based equality.
 */
package unnamed

class ValueHolder4(
    val value: Payload,
)
