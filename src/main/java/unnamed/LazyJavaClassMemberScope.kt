/*
 * Resolves the classes of one package fragment and caches them. declaredNames supplies the known
 * class names, and resolveClassifier uses it to reject unknown names before asking classCache.
 * classCache looks a class up through the class finder and deserializes it from binary metadata
 * when a top-level class header is found. When nothing is found, it falls back to a lazily built
 * Java-backed descriptor. Functions and variables contribute no descriptors, and the name queries
 * return names from declaredNames or from the Java model's classes.
 */
package unnamed

class LazyJavaClassMemberScope(
    c: LazyResolverContext,
    jClass: JavaPackageModel,
    ownerDescriptor: JavaPackageFragment
) : MemberScopeBase(null, c) {

    val jClass: JavaPackageModel
    val ownerDescriptor: JavaPackageFragment
    /**
     * Null means the known names are unavailable; resolveClassifier then does not filter by name.
     */
    val declaredNames: ValueSupplier<Set<String>?>
    /**
     * RequestKey equality and hash use only the name, so requests for the same name with different
     * javaClass values form the same key.
     */
    val classCache: NullableCache<RequestKey, CourseDescriptor?>

    init {
        this.jClass = jClass
        this.ownerDescriptor = ownerDescriptor
        val elementFactory = c.components.context
        declaredNames = elementFactory.createLazyValue(object : Function0<Set<String>?> {
            override operator fun invoke(): Set<String>? {
                return c.components.prefs.knownClassNames(ownerDescriptor.fqName)
            }
        })
        val elementFactory1 = c.components.context
        classCache = elementFactory1.createCache(object : Function1<RequestKey, CourseDescriptor?> {
            override operator fun invoke(key: RequestKey): CourseDescriptor? {
                // Built from the fragment's fqName and the short name. It is used for the finder
                // lookup when no Java class is given, and again for the fallback.
                val classId = ClassId2(ownerDescriptor.fqName, key.name)
                val javaClass = key.javaClass
                val components = c.components
                val findResult =
                    if (javaClass != null) {
                        // A Java class in the request is looked up directly; otherwise the lookup
                        // goes by classId.
                        components.classFinder.findByJavaClass(javaClass, getDefaultLookupMode(this@LazyJavaClassMemberScope))
                    } else {
                        components.classFinder.findByClassId(classId, getDefaultLookupMode(this@LazyJavaClassMemberScope))
                    }
                val binaryClass = findResult?.header
                val foundClassId = binaryClass?.let { ClassIdOf(it.context) }
                // Only top-level, non-local classes are resolved here
                if (foundClassId == null || (foundClassId.relativeName.parent().isRoot() && !foundClassId.isLocal)) {
                    // When the finder returns nothing, binaryClass is null and the result is
                    // NotFound, which leads to the Java fallback. A nested or local match skips
                    // all of this and returns null.
                    val resolved: ResolveResult = if (binaryClass == null) ResolveResult.NotFound
                        else when (binaryClass.classHeader.kind) {
                            // Only CLASS headers are deserialized. Any other header kind gives
                            // Unresolved, which returns null without trying the fallback.
                            FacadeHeader.Kind.CLASS -> {
                                val descriptorResolver = resolverContext.components.descriptorResolver
                                val classData = descriptorResolver.readClassData(binaryClass)
                                // Missing class data and a null deserializer result both count as
                                // NotFound.
                                val descriptor = if (classData == null) null else descriptorResolver.components.classDeserializer.classes.invoke(
                                    ClassDeserializerCache.FrameOf(ClassIdOf(binaryClass.context), classData)
                                ) as CourseDescriptor?
                                if (descriptor != null) ResolveResult.Found(descriptor) else ResolveResult.NotFound
                            }
                            else -> ResolveResult.Unresolved
                        }
                    when (resolved) {
                        is ResolveResult.Found -> return resolved.result
                        ResolveResult.Unresolved -> {}
                        ResolveResult.NotFound -> {
                            // The fallback uses the request's Java class or asks prefs.findClass
                            // for classId. The result is kept only when its fqName's parent equals
                            // this fragment's fqName. For example, in package a.b, a.b.C is
                            // accepted but a.b.c.D is rejected.
                            val foundClass = javaClass ?: components.prefs.findClass(ClassLookup.Request(classId, null, 4))
                            val fqName = foundClass?.fqName
                            if (foundClass != null && fqName != null && !fqName.isRoot() && fqName.parent() == ownerDescriptor.fqName) {
                                return LazyClassDescriptor(c, ownerDescriptor, foundClass, null)
                            }
                        }
                    }
                }
                return null
            }
        })
    }

    override fun getContributedFunctions(
        name: Name,
        location: LookupLocation
    ): Collection<SimpleFunctionDescriptor> {
        // This scope contributes no functions.
        return emptyList()
    }

    override fun getContributedClassifier(name: Name, location: LookupLocation): ClassDescriptor? {
        return resolveClassifier(name, null)
    }

    override fun getContributedDescriptors(kindFilter: DescriptorKindFilter, nameFilter: (Name) -> Boolean): Collection<DeclarationDescriptor> {
        // When the filter does not accept the combined classifier-and-function mask, nothing is
        // listed.
        if (!kindFilter.acceptsKinds(DescriptorKindFilter.CLASSIFIERS_MASK or DescriptorKindFilter.FUNCTIONS_MASK)) {
            return emptyList()
        }
        val result = ArrayList<DeclarationDescriptor>()
        // Only CourseDescriptor entries whose name passes nameFilter are kept, in the order
        // allDescriptors yields them.
        for (item in allDescriptors.invoke()) {
            val descriptor = item as DeclarationDescriptor
            if (descriptor is CourseDescriptor) {
                val name = (descriptor as CourseDescriptor).name
                if (nameFilter.invoke(name)) {
                    result.add(descriptor)
                }
            }
        }
        return result
    }

    override fun getFunctionNames(
        kindFilter: DescriptorKindFilter,
        nameFilter: Function1<Name, Boolean>?
    ): Set<Name> {
        if (!kindFilter.acceptsKinds(DescriptorKindFilter.FUNCTIONS_MASK)) {
            return emptySet()
        }
        val names = declaredNames.invoke()
        // When the known names are available, they are all returned and nameFilter is not applied.
        if (names != null) {
            val set = HashSet<Name>()
            for (s in names) {
                set.add(Name.identifier(s))
            }
            return set
        }
        // A null filter accepts every class; classes with no name are dropped.
        val filter = nameFilter ?: { true }
        val classes = jClass.getClasses(filter)
        val set = linkedSetOf<Name>()
        for (javaClassItem in classes) {
            val name = javaClassItem.name
            if (name != null) {
                set.add(name)
            }
        }
        return set
    }

    override fun getVariableNames(kindFilter: DescriptorKindFilter, nameFilter: Function1<Name, Boolean>?): Set<Name> {
        return emptySet()
    }

    override fun getClassifierNames(): MetadataProvider {
        return MetadataProvider.EmptyMetadataProvider.EMPTY
    }

    override fun addCandidates(set: LinkedHashSet<Any>, name: Name) {}

    override fun getNonDeclaredFunctionNames(kindFilter: DescriptorKindFilter): Set<Name> {
        return emptySet()
    }

    override fun getOwnerClass(): DeclarationDescriptor {
        return ownerDescriptor as DeclarationDescriptor
    }

    fun resolveClassifier(name: Name, javaClass: JavaClassModel?): CourseDescriptor? {
        // Empty or special names return null without touching the cache.
        if (name.asString().length <= 0 || name.special) {
            return null
        }
        val set = declaredNames.invoke()
        // The cache is consulted when a Java class is supplied, when the name set is unknown, or
        // when the set contains the name. For example, with names {A, B} and no Java class,
        // resolving C returns null at once.
        return if (javaClass != null || set == null || set!!.contains(name.asString())) {
            classCache.invoke(RequestKey(name, javaClass))
        } else null
    }

    class RequestKey(
        val name: Name,
        val javaClass: JavaClassModel?
    ) {

        /**
         * javaClass is ignored here, which keeps equality consistent with the name-only hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (other is RequestKey) {
                val otherName = (other as RequestKey).name
                if (name == otherName) {
                    return true
                }
            }
            return false
        }

        override fun hashCode(): Int {
            return name.hashCode()
        }
    }

    /**
     * Found ends the lookup with a descriptor, NotFound moves on to the Java fallback, and
     * Unresolved gives null.
     */
    sealed class ResolveResult {

        object NotFound : ResolveResult()
        object Unresolved : ResolveResult()
        class Found(val result: CourseDescriptor) : ResolveResult()
    }

    companion object {

        /**
         * Returns MetadataVersion.DEFAULT for every scope.
         */
        fun getDefaultLookupMode(scope: LazyJavaClassMemberScope): MetadataVersion {
            scope.resolverContext.components.descriptorResolver.components.configuration
            return MetadataVersion.DEFAULT
        }
    }
}
