/*
 * Describes a reflected value parameter by wrapping its type, annotations, optional name and
 * vararg flag behind ValueParameterElement. Annotations are looked up or wrapped from the raw
 * array on each call. A null name makes getName return null, which toString prints as "null".
 */
package unnamed

class ReflectAnnotationParameter(
    private val typeRef: AnnotatedTypeBase,
    private val annotationArray: Array<Annotation>,
    private val nameString: String?,
    private val vararg: Boolean
) : BaseEntry(), ValueParameterElement {

    override fun findAnnotation(fqName: FqName): ProfileSource? =
        annotationArray.findAnnotation(fqName)

    override fun isVararg(): Boolean = vararg

    override fun getAnnotations(): Collection<ProfileSource> =
        annotationArray.wrapAnnotations()

    override fun getName(): Name? =
        nameString?.let { Name.d(it) }

    override fun getType(): MessageFlowSource =
        typeRef

    override fun toString(): String =
        ReflectAnnotationParameter::class.java.name +
                ": " +
                (if (vararg) "vararg " else "") +
                getName() +
                ": " +
                typeRef
}
