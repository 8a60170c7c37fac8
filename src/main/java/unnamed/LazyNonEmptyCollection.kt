/*
 * Lazy collection that reports itself as non-empty without computing its list.
 */
package unnamed

class LazyNonEmptyCollection : LazyCollection {

    override fun isEmpty(): Boolean {
        return false
    }

    constructor(
        factory: DescriptorFactory2,
        compute: Function0<List<*>>
    ) : super(factory, compute)
}
