package unnamed

/**
 * A property with a getter and const/lateinit flags.
 */
interface PropertyDescriptor<out V> : PropertyDescriptorBase<V> {
    /**
     * Narrows the inherited getter to this interface's Getter type.
     */
    override val getter: PropertyDescriptor.Getter<V>

    /**
     * Represents a getter of a property.
     */
    interface Getter<out V> : FunctionModifiers<V>

    /**
     * `true` if it is a lateinit property.
     */
    val isLateinit: Boolean

    /**
     * `true` if it is a const property.
     */
    val isConst: Boolean
}
