/*
 * Loads one classpath resource for each name in StandardNames.packageNames, not in packageFqNames,
 * and builds a package fragment from each. It wraps those fragments in a provider and builds one
 * shared components context around it. It then initializes every fragment with that context before
 * returning the provider, so callers get only initialized fragments.
 */
package unnamed

import java.io.InputStream

class ClasspathResourceLoader : BuiltInsLoader {
    private val resourceFinder = ResourceFinder()

    override fun createPackageFragments(
        storageManager: DescriptorFactory2,
        module: TypeDescriptor,
        packageFqNames: Iterable<*>,
        lookupTracker: DescriptorFilter,
        components: AnnotationSource,
        isBuiltInsModule: Boolean
    ): PassthroughFilter {
        val getResourceStream: (String) -> InputStream? = resourceFinder::loadResource

        val packageFragments = StandardNames.packageNames.map {
            val resourceName = ClassNameMapper.resourcePath(it)
            val stream = getResourceStream(resourceName)
            // A single missing resource makes the whole call fail, and no fragment from the list
            // is returned.
            if (stream != null) {
                ResourceFragment.create(it, storageManager, module, stream)
            } else {
                throw IllegalStateException("Resource not found in classpath: $resourceName")
            }
        }

        val packageFragmentProvider = PassthroughFilter(packageFragments)

        val notFoundClasses = ClassDescriptorResolver(storageManager, module)

        val componentsContext = ComponentsContext(
            storageManager, module, PhoneAuthRepository(packageFragmentProvider),
            PackageResolver(module, notFoundClasses, ClassNameMapper), packageFragmentProvider, packageFqNames,
            notFoundClasses, components, lookupTracker, ClassNameMapper.registry,
            null, ListenerRegistry(storageManager, RegistryDefaults.instance))

        // The fragments can be initialized only now, because the context they need is itself built
        // from the provider that holds them.
        packageFragments.forEach { it.initialize(componentsContext) }

        return packageFragmentProvider
    }
}
