/*
 * Resolves annotation entries for AbstractAnnotationResolver. Each override casts the untyped
 * annotation to AnnotationEntry, then reads one of three things: its qualified name, its class
 * through Constants.annotationClass, or that class's own annotations. collectAnnotationEntries
 * walks the entry's named arguments and flattens their values through collectTypes.
 */
package unnamed

class AnnotationsProvider(so: ResolverSettings) : AbstractAnnotationResolver(so) {
    override fun collectAnnotationEntries(annotation: Any?, includeArgumentsForKotlinAnnotations: Boolean): ArrayList<Any?> {
        val container = annotation as AnnotationEntry
        val arguments = container.arguments()
        val result = ArrayList<Any?>()
        for ((nameRef, value) in arguments) {
            val name = nameRef as Identifier
            val typeProjection = value as ArgumentValue
            // When the flag is false, every argument is collected; when true, only the argument
            // named KotlinClassIds.defaultArgument is collected, and the others add nothing.
            val collected = if (!includeArgumentsForKotlinAnnotations || name == KotlinClassIds.defaultArgument) {
                collectTypes(typeProjection)
            } else {
                emptyList()
            }
            CollectionUtils3.appendTo(collected, result)
        }
        return result
    }

    override fun getFqName(annotation: Any?): mq2 {
        val contract = annotation as AnnotationEntry
        return contract.qualifiedName()
    }

    override fun getClassDescriptor(annotation: Any?): ClassInfo {
        val classifier = annotation as AnnotationEntry
        // Throws NullPointerException when Constants.annotationClass finds no class for the entry.
        return Constants.annotationClass(classifier)!!
    }

    override fun getAnnotations(annotation: Any?): Iterable<Any?> {
        val classifier = annotation as AnnotationEntry
        val clazz = Constants.annotationClass(classifier)
        // With no class found, returns an empty list instead of failing.
        return clazz?.getAnnotations() ?: emptyList()
    }

    companion object {
        /**
         * Flattens recursively: list projections recurse into each element, a CallEntityValue
         * yields its entry text, and anything else yields nothing. A list holding one call entry
         * and a nested list with two more gives three texts, in order.
         */
        fun collectTypes(typeProjection: ArgumentValue?): List<Any?> {
            return when (typeProjection) {
                is TypeListProjection -> {
                    val arguments = typeProjection.values
                    val result = ArrayList<Any?>()
                    for (kotlinType in arguments) {
                        CollectionUtils3.appendTo(collectTypes(kotlinType), result)
                    }
                    result
                }
                is CallEntityValue -> listOf(typeProjection.entry.text())
                else -> emptyList()
            }
        }
    }
}
