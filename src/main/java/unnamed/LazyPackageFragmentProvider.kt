/*
 * Provides exactly one package fragment per qualified name. Fragments are built on request and
 * kept in a cache created from the dependencies' context. Every lookup asks the finder for the
 * package first, and the result, possibly null, goes into a newly built fragment. containsPackage
 * relies on the finder alone. Sub-package lookups build or fetch the fragment and return its
 * subPackages, or an empty list when that yields null.
 */
package unnamed

class LazyPackageFragmentProvider(appDependencies: AppDependencies) : PackageFragmentProvider {
    val components: ResolverContext
    val packageFragmentCache: MemoizedCache<FqName, PackageFragment>

    init {
        val emptyLazy = LazyHolder<ChannelStateMap>()
        components = ResolverContext(appDependencies, TypeParamResolver.Empty.instance, emptyLazy)
        packageFragmentCache = appDependencies.context.createCache()
    }

    override fun containsPackage(fqName: FqName): Boolean {
        return components.dependencies.finder.findPackage(fqName) != null
    }

    override fun getPackageFragments(fqName: FqName): List<PackageFragment> {
        return listOf(getOrCreatePackageFragment(fqName))
    }

    override fun collectPackageFragments(fqName: FqName, list: ArrayList<PackageFragment>) {
        list.add(getOrCreatePackageFragment(fqName))
    }

    fun getOrCreatePackageFragment(fqName: FqName): PackageFragment {
        val foundPackage = components.dependencies.finder.findPackage(fqName)
        // The cache is cast to its locking not-null form and queried with a ComputingKey. The key
        // holds fqName and a builder for the fragment.
        val cache = packageFragmentCache as LockingStorage.NotNullCache
        val fragment = cache.invoke(LockingStorage.ComputingKey(fqName) { PackageFragment(components, foundPackage) })
        return fragment as PackageFragment
    }

    override fun getSubPackagesOf(fqName: FqName, function: (Any?) -> Any?): Collection<FqName> {
        // The function argument is not used; the fragment's own subPackages decides the result.
        val list: List<FqName>? = getOrCreatePackageFragment(fqName).subPackages.invoke()
        return list ?: emptyList()
    }

    override fun toString(): String {
        return "LazyJavaPackageFragmentProvider of module " + components.dependencies.module
    }
}
