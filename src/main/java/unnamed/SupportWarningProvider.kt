/*
 * Supplies annotations holding one deprecation warning built from the source's built-ins and fixed
 * arguments.
 */
package unnamed

class SupportWarningProvider(val source: SourceHolder) : () -> Annotations {
    override fun invoke(): Annotations {
        val list = listOfNotNull(
            createDeprecatedAnnotation(
                source.instance.builtIns(),
                "This member is not fully supported by Kotlin compiler, so it may be absent or have different signature in next major version",
                "",
                "WARNING",
            )
        )
        // listOfNotNull drops a null result, and in that case the shared Annotations.EMPTY is
        // returned instead of an empty AnnotationsImpl.
        if (list.isEmpty()) return Annotations.EMPTY
        return AnnotationsImpl(list)
    }
}
