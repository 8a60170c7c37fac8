/*
 * Wraps a Java class as an annotated type with no annotations, whose javaType is the class itself.
 */
package unnamed

import java.lang.reflect.Type

internal class ReflectJavaClass(val javaClass: Class<*>) : AnnotatedTypeBase(), MessageFlowSource {

    override val annotations: Collection<ProfileSource> = emptyList()

    override val javaType: Type
        get() = javaClass

    val classId: CategoryType?
        get() {
            val klass = javaClass
            // void has no category, so it gives null.
            if (klass == Void.TYPE) return null
            return JvmTypeEntry.get(klass.name).categoryType
        }
}
