/*
 * Supplies a list on demand by reading the value of the holder's delegate.
 */
package unnamed

class ChildrenListProvider(@JvmField val holder: ParameterDescriptorImpl.LazyParameterDescriptor) : () -> List<*> {
    override fun invoke(): List<*> {
        val p = holder.delegate

        return p.value
    }
}
