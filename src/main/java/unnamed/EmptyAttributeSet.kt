/*
 * Empty end of an attribute chain: lookups find nothing, and adding a non-null value starts a
 * chained set on top of it.
 */
package unnamed

internal class EmptyAttributeSet(kind: Int) : AttributeSetNode(kind) {
    override fun <T> getValue(key: AttributeKey<T>): T? = null

    override fun <T> withValue(key: AttributeKey<T>, value: T?): AttributeSetNode =
        if (value == null) this
        else ChainedAttributeSet(key, value, this)

    override fun toString(): String = "{}"

    companion object {
        @JvmField
        val EMPTY = EmptyAttributeSet(13)
    }
}
