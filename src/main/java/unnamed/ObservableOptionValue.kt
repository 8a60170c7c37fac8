/*
 * A property delegate that holds a value. Reads return it. A write first calls
 * CoroutineErrors.fail when the options are read-only, then replaces the value.
 */
package unnamed

class ObservableOptionValue<T>(
    var value: T,
    val options: RendererOptions,
) : MutableValueDelegate<Any?, T> {

    override fun getValue(thisRef: Any?, property: PropertyRef<*>): T = value

    override fun setValue(thisRef: Any?, property: PropertyRef<*>, value: T) {
        if (options.readOnly) {
            CoroutineErrors.fail("Cannot modify readonly DescriptorRendererOptions")
        }
        this.value = value
    }

    override fun toString() = "ObservableProperty(value=$value)"
}
