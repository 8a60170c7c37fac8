/*
 * Marks the shared boolean holder true whenever a visited annotation's class id equals the
 * repeatable-container id.
 */
package unnamed

class FlagSettingListener(
    private val flagHolder: BooleanValue
) : AnnotationVisitorFactory.AnnotationArgsVisitor {

    override fun visitAnnotation(classId: ClassId2, wrapper: AnnotationWrapper): AnnotationVisitorFactory.AnnotationEntryVisitor? {
        if (classId == BeanAccessorNames.REPEATABLE_CONTAINER_ID) {
            flagHolder.value = true
        }
        // Null means its arguments are not visited.
        return null
    }

    override fun visitEnd() {
        // no-op
    }
}
