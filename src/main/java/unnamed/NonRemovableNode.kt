/*
 * A DelegatingType that cannot be removed; copies keep that restriction.
 */
package unnamed

class NonRemovableNode(info: CategoryInfo) : DelegatingType(info) {
    override val canRemove get() = false
    override fun copy(info: CategoryInfo) = NonRemovableNode(info)
}
