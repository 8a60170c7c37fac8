/*
 * Serves a scope's functions and properties from two lists that the factory loads lazily on first
 * use. A name lookup scans the whole list and collects every entry whose name matches, so each
 * lookup costs one pass over the list. Classifier lookups always return null.
 */
package unnamed

internal class DeserializedPackageMemberScope(
    factory: DescriptorFactory2,
    context: OwnerClass,
    fromDeserialization: Boolean
) : ResolutionScope() {
    private val context: OwnerClass = context

    private val fromDeserialization: Boolean = fromDeserialization

    init {
        // Only reads the constant; nothing is checked against it
        ClassCategory.CLASS
    }

    /**
     * Loaded on first access by FunctionLoader, which receives this scope.
     */
    private val allFunctions: List<FunctionDescriptor3> by factory.createLazyValue(FunctionLoader(this))
    private val allProperties: List<RegistryValue> by factory.createLazyValue(PendingActionLoader(this))

    public override fun getContributedVariables(name: Name, location: LookupLocation): Collection<RegistryValue> {
        val result = `ListBuilder`<RegistryValue>()
        for (it in allProperties) {
            // Every entry with the name is returned, not just the first. An empty result means
            // nothing matched.
            if (it.getName() == name) {
                result.add(it)
            }
        }
        return result
    }

    public override fun getContributedClassifier(name: Name, location: LookupLocation): ConfigSource2? {
        return null
    }

    public override fun getContributedFunctions(name: Name, location: LookupLocation): Collection<FunctionDescriptor3> {
        val result = `ListBuilder`<FunctionDescriptor3>()
        for (it in allFunctions) {
            if (it.getName() == name) {
                result.add(it)
            }
        }
        return result
    }

    public override fun getContributedDescriptors(
        kindFilter: DescriptorKindFilter,
        nameFilter: (Name) -> Boolean
    ): Collection<Descriptor> {
        // Both filters are ignored, and every function is returned followed by every property.
        // This forces both lazy lists to load.
        return this.allFunctions + this.allProperties
    }
}
