/*
 * Property delegate for a non-null value set after construction; reading before the first set
 * fails with the property's name.
 */
package unnamed

class NotNullVar<T : Any>() : MutableValueDelegate<Any?, T> {
    var value: T? = null

    /**
     * marker is ignored; this is the same as the no-argument constructor.
     */
    constructor(marker: Int) : this()

    override fun getValue(thisRef: Any?, property: PropertyDescriptor<*>): T {
        return value ?: fail("Property ", property.name, " should be initialized before get.")
    }

    override fun setValue(thisRef: Any?, property: PropertyDescriptor<*>, value: T) {
        this.value = value
    }

    override fun toString(): String {
        return buildString {
            append("NotNullProperty(")
            // Shows whether a value has been set.
            append(if (value != null) "value=$value" else "value not initialized yet")
            append(')')
        }
    }
}
