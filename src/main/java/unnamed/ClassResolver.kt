package unnamed

/**
 * Resolves a [ClassModel] to its [ResolvedClass], either through the outer class
 * or through the package fragment of its qualified name.
 */
class ClassResolver(val finder: PackageFragmentProvider) {

    /**
     * Returns null when the outer class doesn't resolve, the nested lookup finds something other
     * than a ResolvedClass, or no package fragment exists.
     */
    fun resolveClass(classModel: ClassModel): ResolvedClass? {
        val fqName = classModel.fqName()

        val outerClass = classModel.outerClass()
        if (outerClass != null) {
            // Nested class: resolve the outer class first, then look it up in its inner-classes scope
            val parentClass = resolveClass(outerClass)
            val parentScope = parentClass?.innerClassesScope()
            val nestedDescriptor = parentScope?.findClassifier(classModel.getName(), LookupLocation.FROM_JAVA_LOADER)
            if (nestedDescriptor is ResolvedClass) {
                return nestedDescriptor
            }
        } else if (fqName != null) {
            // Top-level class: look it up in the package fragment of its parent name
            val fragment = kotlin.collections.a.c(finder.packageFragment(fqName.parent())).firstOrNull()
            // Only the first package fragment is searched, and any others are ignored.
            if (fragment != null) {
                val classLookup = fragment.context.classLookup
                return classLookup.findClass(classModel.getName(), classModel)
            }
        }
        return null
    }
}
