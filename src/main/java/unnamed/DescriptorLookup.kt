/*
 * Returns the registry's descriptor for a key, or else a freshly created one that is not cached.
 */
package unnamed

object DescriptorLookup {
    fun getDescriptor(key: SortKey): Descriptor {
        val cached = DescriptorRegistry.descriptors[key] as Descriptor?
        return cached ?: DescriptorFactory.create(key)
    }
}
