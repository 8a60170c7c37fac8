/*
 * Derives JVM accessor names from a property name and registers some class identifiers when the
 * object initializes. A name counts as "is"-prefixed only when a third character exists and is not
 * a lowercase ASCII letter.
 */
package unnamed

object BeanAccessorNames {
    @JvmStatic
    fun getterNameFor(fieldName: String): String = when {
        hasIsPrefix(fieldName) -> fieldName
        else -> "get${fieldName.capitalizeFirstLetter()}"
    }

    @JvmStatic
    fun setterNameFor(fieldName: String): String {
        val name = if (hasIsPrefix(fieldName)) {
            // Dropping the two-letter prefix turns "isEnabled" into setter "setEnabled", while its
            // getter keeps "isEnabled" unchanged.
            fieldName.substring(2)
        } else fieldName.capitalizeFirstLetter()

        return "set$name"
    }

    // "is" followed by anything but a lowercase ASCII letter, e.g. "isEnabled"
    @JvmStatic
    fun hasIsPrefix(name: String): Boolean {
        // The length check keeps name[2] in range when the name is exactly "is"; "island" fails
        // because 'l' is lowercase.
        return name.startsWith("is") && name.length != 2 && name[2] !in 'a'..'z'
    }

    @JvmField
    val JVM_FIELD_ANNOTATION = QualifiedName("kotlin.jvm.JvmField")

    init {
        ClassIdentifier.topLevel(JVM_FIELD_ANNOTATION)
        ClassIdentifier.topLevel(QualifiedName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl"))
    }

    @JvmField
    val REPEATABLE_CONTAINER_ID = ClassIdentifier.fromString("kotlin/jvm/internal/RepeatableContainer", false)
}
