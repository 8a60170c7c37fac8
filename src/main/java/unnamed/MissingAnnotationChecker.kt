/*
 * Builds an annotation visitor that keeps argument values in a map. At visitEnd it appends one
 * AnnotationDescriptorImpl for the owner's default type to results, unless the annotation is
 * skipped.
 */
package unnamed

fun AnnotationLoader.missingAnnotationChecker(
    owner: CourseDescriptor,
    anotherName: ClassId,
    results: MutableList<AnnotationDescriptor>,
    context: SourceInfo,
): AnnotationLoader.AnnotationVisitor {
    val annotation = this
    return object : AnnotationLoader.AnnotationVisitor() {

        val values = hashMapOf<Name, BaseCoroutineInfo<*>>()

        override fun visitEnd() {
            var skipped = false
            if (anotherName == KnownAnnotationIds.CLASS_VALUE_ANNOTATION) {
                // also skipped when the class named by its "value" argument is skipped
                val argument = values[Name.identifier("value")] as? ClassReferenceValue
                if (argument != null) {
                    // Only a Normal class reference carries a classId to check, so any other kind
                    // of value leaves skipped false.
                    val value = argument.value as? ClassReferenceValue.Value.Normal
                    if (value != null) {
                        skipped = annotation.isSkippedAnnotation(value.literal.classId)
                    }
                }
            }

            // A skipped annotation adds nothing, and otherwise each visitEnd call adds exactly one
            // descriptor.
            if (skipped || annotation.isSkippedAnnotation(anotherName)) return
            results += AnnotationDescriptorImpl(owner.defaultType(), values, context)
        }
    }
}
