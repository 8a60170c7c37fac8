/*
 * Extensions on reflected annotation arrays: find the first annotation whose class name matches,
 * or wrap every annotation in an AnnotationProxy.
 */
package unnamed

fun Array<Annotation>.findAnnotation(fqName: FqName): AnnotationProxy? {
    return this.find {
        it.annotationClass.java.classId.asSingleFqName() == fqName
    }?.let {
        AnnotationProxy(it)
    }
}

fun Array<Annotation>.wrap(): List<AnnotationProxy> {
    return map { AnnotationProxy(it) }
}
