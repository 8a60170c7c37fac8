/*
 * Describes a type that is known by its FqName. The source comes from the optional element, or is
 * EMPTY without one. The type is looked up in the module registry on the first getType call.
 * Because isFromJava is always false, isReady is always false.
 */
package unnamed

open class LazyDeclaredType(
    context: TypeParameterHolder,
    element: ClassBase?,
    @JvmField val annotations: FqName
) : Annotated, Readiness {
    @JvmField
    val source: SourceInfo =
        if (element != null) context.components.sourceFactory.sourceFor(element) else SourceInfo.EMPTY

    /**
     * The value is made by the storage's lazy value, so the registry lookup runs only when getType
     * first needs it.
     */
    private val type: SimpleType by context.components.storage.createLazyValue {
        context.components.module.registry().classByFqName(annotations).defaultType()
    }

    @JvmField
    val supertypes: NamedItem? = if (element != null) element.items().firstOrNull() else null

    @JvmField
    val isFromJava: Boolean = false

    override fun getAnnotations(): Map<Name, ConstantValue<*>> {
        return emptyMap()
    }

    final override fun isReady(): Boolean {
        return isFromJava
    }

    final override fun getFqName(): FqName {
        return annotations
    }

    final override fun getSource(): SourceInfo {
        return source
    }

    final override fun getType(): KotlinType {
        return type
    }
}
