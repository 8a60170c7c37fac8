package unnamed

/**
 * The step of a data class's hashCode: the field's hash joins the running hash, then the sum is
 * multiplied for the next field.
 */
object HashUtils {
    fun combine(hash: Int, multiplier: Int, value: Any?): Int = (hash + value.hashCode()) * multiplier
}
