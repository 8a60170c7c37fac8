/*
 * Base for resolved classifiers that carry a resolver context, module scope and optional source.
 * ResolvedTypeOnly takes its type directly. ResolvedClassFile derives its id, kind and metadata
 * flag from its Java class data and may have a parent.
 */
package unnamed

abstract class ResolvedClassifier(
    val context: ResolverContext,
    val moduleScope: ModuleScope,
    val source: SourceInfo?,
) {

    abstract val type: QualifiedName

    /**
     * Final, so every subclass prints as its runtime simple name followed by its type.
     */
    final override fun toString() = "${javaClass.simpleName}: $type"

    class ResolvedTypeOnly(
        override val type: QualifiedName,
        context: ResolverContext,
        moduleScope: ModuleScope,
        source: SourceInfo?,
    ) : ResolvedClassifier(context, moduleScope, source)

    class ResolvedClassFile(
        val javaClass: JavaClassData,
        context: ResolverContext,
        moduleScope: ModuleScope,
        source: SourceInfo?,
        val parent: ResolvedClassFile?,
    ) : ResolvedClassifier(context, moduleScope, source) {

        val classId = ClassResolver.create(context, javaClass.fqName)
        override val type: QualifiedName
            get() = classId.resolve()
        /**
         * Falls back to CLASS when the flags give no kind.
         */
        val kind = ClassQualifiers.KIND.get(javaClass.flags) ?: JavaClassData.Kind.CLASS
        val hasMetadata = ClassQualifiers.HAS_METADATA.get(javaClass.flags)
    }
}
