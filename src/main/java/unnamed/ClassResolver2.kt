/*
 * Resolves class IDs to descriptors. Registered class factories are tried first; failing them,
 * class data is deserialized into a DeserializedClass. A top-level class takes its member context
 * from a matching package fragment, and a nested class takes its outer class's context. The outer
 * class is resolved again through the same memoized resolver.
 */
package unnamed

class ClassResolver2(val context: ResolverComponents) {
    
    /**
     * The recursive outer-class lookup also goes through this memo rather than calling
     * resolveClass directly.
     */
    val resolver: MemoFunction<CacheKey, CourseDescriptor?> = context.storage.memoize(::resolveClass)
    
    private fun resolveClass(request: CacheKey): CourseDescriptor? {
        val classId: ClassId2 = request.classId
        // The first factory that returns a non-null descriptor wins, and class data is then never
        // read.
        for (part in context.classFactories) {
            part.findById(classId)?.let {
                return it
            }
        }
        // IDs in skippedClassIds are never deserialized, so they resolve to null unless a factory
        // supplied them above.
        if (!skippedClassIds.contains(classId)) {
            // Class data carried in the key takes priority over the finder; if neither yields
            // data, the class is unresolvable and null is returned.
            val classData = request.cachedData ?: context.classDataFinder.find(classId) ?: return null
            val nameResolver = classData.nameResolver
            val classProto = classData.classProto
            val metadataVersion = classData.metadataVersion
            val containerSource: SourceInfo = classData.sourceElement
            // A null outer ID marks a top-level class; otherwise the class is nested and borrows
            // its context from the outer class.
            val outerClassId = classId.outer()
            
            val descriptor = if (outerClassId == null) {
                // First fragment that is not deserialized or that declares the class.
                var packageFragment: PackageFragment? = null
                // A fragment that is not a DeserializedPackage is accepted at once; a deserialized
                // one is accepted only if its scope lists the class's short name, and if none
                // qualifies the result is null.
                loop@ for (item in PackageProviders.fragmentsOf(context.packageProvider, classId.packageName())) {
                    if (item !is DeserializedPackage) {
                        packageFragment = item
                        break@loop
                    }
                    val shortName = classId.shortName()
                    if ((item.packageScope() as DeserializedScope).classNames().contains(shortName)) {
                        packageFragment = item
                        break@loop
                    }
                }
                val fragment = packageFragment ?: return null
                val typeTable = TypeTable(classProto.typeTable)
                // Top-level classes get a fresh context built from their own proto's type table
                // and version-requirement table.
                MemberContext(
                    context,
                    nameResolver,
                    fragment,
                    typeTable,
                    VersionRequirementTable.create(classProto.versionRequirementTable),
                    metadataVersion,
                    null,
                    null,
                    emptyList()
                )
            } else {
                // The outer key carries no cached data, so its data comes from the finder unless a
                // factory supplies the class.
                val outerClassResolvedNames = resolver(CacheKey(outerClassId, null))
                if (outerClassResolvedNames is DeserializedClass) {
                    val shortName = classId.shortName()
                    // The outer class's member context is reused only if the outer class resolved
                    // to a DeserializedClass whose scope names this class; otherwise the result is
                    // null.
                    if (outerClassResolvedNames.classScope().classNames().contains(shortName)) {
                        outerClassResolvedNames.memberContext
                    } else {
                        return null
                    }
                } else {
                    return null
                }
            }
            return DeserializedClass(descriptor, classProto, nameResolver, metadataVersion, containerSource)
        }
        return null
    }
    
    class CacheKey(
        val classId: ClassId2,
        val cachedData: ClassData?,
    ) {
        
        /**
         * Equality and hash use only classId, so keys with the same ID but different cachedData
         * are interchangeable as map keys.
         */
        override fun equals(other: Any?): Boolean {
            return other is CacheKey && other.classId == classId
        }
        
        override fun hashCode(): Int {
            return classId.hashCode()
        }
    }
    
    companion object {
        /**
         * Holds one ID built from a reserved builtin name, which resolveClass turns into null
         * whenever no factory claims it.
         */
        val skippedClassIds: Set<ClassId2> = setOf(ClassId2.fromName(BuiltinNames.Qualified.reservedName.resolved()))
    }
}
