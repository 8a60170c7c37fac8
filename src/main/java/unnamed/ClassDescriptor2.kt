/*
 * Container source for a class, shown as Class 'a.b.C' using the fully qualified name from
 * source's class id.
 */
package unnamed

class ClassDescriptor2(@JvmField val source: AnnotationVisitorFactory, metadata: SourceElementInfo) : ContainerSource {
    override fun presentableString(): String = "Class '" + source.classId().asSingleFqName().asString() + "'"

    override fun toString(): String = ClassDescriptor2::class.java.simpleName + ": " + source
}
