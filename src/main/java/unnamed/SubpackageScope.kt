/*
 * Scope listing the subpackages of fqName as package views obtained from the resolver. It
 * contributes only packages: no classifier names, nothing when the kind filter rejects packages,
 * and nothing for the root package when top-level packages are excluded.
 */
package unnamed

public class SubpackageScope(
    public val resolver: TypeDescriptor,
    public val fqName: FqName
) : ResolutionScope() {
    public override fun getClassifierNames(): Set<Name> = emptySet()

    public override fun getContributedDescriptors(
        kindFilter: DescriptorKindFilter,
        nameFilter: (Name) -> Boolean
    ): Collection<Descriptor> {
        if (!kindFilter.accepts(DescriptorKindFilter.PACKAGES)) return emptyList()

        // The root package yields nothing when top-level packages are excluded
        if (
            fqName.isRoot && kindFilter.excludes.contains(DescriptorKindFilterConstants.TopLevelPackages)
        ) return emptyList()

        val subPackages = resolver.getSubPackages(fqName, nameFilter)
        val result = ArrayList<Descriptor>(subPackages.size)
        for (subPackage in subPackages) {
            val name = subPackage.shortName()
            // nameFilter is applied again to each short name, even though the resolver was also
            // given it.
            if (nameFilter(name)) {
                var packageView: PackageViewDescriptor? = null
                // Special names are skipped and packages the resolver reports as empty are
                // dropped, so the result can be shorter than subPackages.
                if (!name.isSpecial) {
                    val candidate = resolver.getPackage(fqName.child(name))
                    if (!candidate.isEmpty()) {
                        packageView = candidate
                    }
                }
                if (packageView != null) {
                    result.add(packageView)
                }
            }
        }
        return result
    }

    public override fun toString(): String {
        return "subpackages of $fqName from $resolver"
    }
}
