/*
 * Builds placeholder descriptors for class ids that cannot be resolved, keeping their nesting and
 * type-parameter counts. resolveClass wraps its arguments in a ClassRequest and goes through
 * requestCache, which is memoized via storageManager. Nested ids recurse to their outer class, and
 * top-level ones sit in a per-package fragment from classCache. NotFoundClassDescriptor is a final
 * public class with no members, constructors or annotations.
 */
package unnamed

class ClassDescriptorResolver(
    private val storageManager: DescriptorFactory2,
    private val module: TypeDescriptor
) {
    /**
     * This is the cache key, and as a data class, two requests with an equal class id and an equal
     * count list are equal keys.
     */
    data class ClassRequest(val classId: ClassId2, val typeParametersCount: List<Int>)

    /** Placeholder descriptor for a class that could not be resolved. */
    class NotFoundClassDescriptor(
        storageManager: DescriptorFactory2,
        containingDeclaration: ContainerDescriptor,
        name: Name,
        private val isInner: Boolean,
        typeParametersCount: Int
    ) : ClassDescriptorBase(storageManager, containingDeclaration, name, SourceInfo.NO_SOURCE_INSTANCE) {
        override fun isCompanionObject() = false
        override fun getSealedSubclasses() = emptyList<CourseDescriptor>()
        override fun getValueClassRepresentation(): AbstractFilter<CategoryInfo>? = null
        override fun isFunInterface() = false
        override fun getModality() = Modality.FINAL
        override fun getAnnotations() = Annotations.EMPTY
        override fun getKind() = ClassKind.CLASS
        override fun getVisibility() = DescriptorVisibilities.PUBLIC
        override fun isValue() = false
        override fun getConstructors() = emptySet<ContextualCopyable>()
        override fun isExternal() = false
        override fun isInline() = false
        override fun isExpect() = false
        override fun getMemberScopeFor(kotlinTypeRefiner: KotlinTypeRefiner) = MemberScope.EmptyScope
        override fun getUnsubstitutedMemberScope() = MemberScope.EmptyScope
        override fun getCompanionObject(): CourseDescriptor? = null
        override fun isActual() = false
        override fun isDataClass() = false
        override fun isInner() = isInner
        override fun getPrimaryConstructor(): ContextualCopyable? = null

        override fun toString() = "class $name (not found)"

        override fun getTypeParameters(): List<TypeParameterDescriptor> = typeParameters
        override fun getMemberScope(): TypeConstructor = memberScope

        /**
         * There is one invariant parameter per requested count, named by index, so a count of 2
         * gives T0 and T1.
         */
        private val typeParameters = (0..<typeParametersCount).map { index ->
            TypeParameterFactory.create(
                containingDeclaration = this,
                variance = Variance.INVARIANT,
                name = Name.identifier("T$index"),
                index = index,
                storageManager = storageManager
            )
        }

        /**
         * This is declared after typeParameters, so that list is already set before this
         * initializer hands this to collectBounds, and Any is the sole supertype.
         */
        private val memberScope: ClassTypeConstructor =
            ClassTypeConstructor(
                this,
                TypeBoundsUtils.collectBounds(this),
                CollectionHelpers.toSet(DescriptorUtils.getModule(this).builtIns.anyType),
                storageManager
            )
    }

    /**
     * There is one DummyPackageFragment per package name, shared as the container by each
     * top-level placeholder in that package.
     */
    private val classCache: ParamTransform<FqName, PackageFragment> = storageManager.memoize { fqName ->
        DummyPackageFragment(module, fqName)
    }

    fun resolveClass(classId: ClassId2, typeParametersCount: List<Int>): CourseDescriptor {
        return requestCache(ClassRequest(classId, typeParametersCount))
    }

    /**
     * The first count belongs to this class and the rest go to the outer class. For example, A.B
     * with [1, 2] gives B one parameter and resolves A with [2], and an empty list yields zero
     * parameters.
     */
    private val requestCache: ParamTransform<ClassRequest, CourseDescriptor> = storageManager.memoize { (classId, typeParametersCount) ->
        val parentClass = classId.outerClassId?.let {
            resolveClass(it, typeParametersCount.drop(1))
        }

        val container = parentClass ?: classCache(classId.packageFqName)

        NotFoundClassDescriptor(
            storageManager,
            container,
            classId.shortClassName,
            classId.isInnerClass,
            typeParametersCount.firstOrNull() ?: 0
        )
    }
}
