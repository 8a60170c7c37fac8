/*
 * Annotation set that answers a lookup of exactly one name with EnhancedTypeDescriptor, reports
 * itself non-empty, and iterates over nothing.
 */
package unnamed

class SingleAnnotations(
    private val annotation: FqName,
) : Annotations {

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        return if (fqName == annotation) EnhancedTypeDescriptor else null
    }

    override fun isEmpty(): Boolean {
        return false
    }

    override fun iterator(): Iterator<AnnotationDescriptor> {
        return emptyList<AnnotationDescriptor>().iterator()
    }
}
