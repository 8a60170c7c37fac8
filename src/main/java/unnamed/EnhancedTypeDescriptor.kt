/*
 * Marker annotation descriptor whose presence alone carries meaning: reading its type, arguments
 * or source throws, while its name comes from its containing class.
 */
package unnamed

internal object EnhancedTypeDescriptor : AnnotationDescriptor {

    override val type: KotlinType
        get() = error("No methods should be called on this descriptor. Only its presence matters")

    override val valueArguments: Map<Name, ExampleClassDescriptor<*>>
        get() = error("No methods should be called on this descriptor. Only its presence matters")

    override val source: SourceInfo
        get() = error("No methods should be called on this descriptor. Only its presence matters")

    /**
     * Null when there is no containing class or when that class is an error type.
     */
    override val fqName: FqName?
        get() = GenericValue.containingClass(this)?.takeUnless { ErrorTypes.isError(it) }?.let { GenericValue.fqName(it) }

    override fun toString(): String = "[EnhancedType]"
}
