package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * Wildcard (?, ? extends Type, ? super type)
 */
class ReflectWildcardType(override val reflectType: WildcardType) : AnnotatedTypeBase(), MessageFlowSource {

    override val annotations = emptyList<ProfileSource>()

    // Approximates the wildcard by its single bound, if there is one
    val bound: AnnotatedTypeBase?
        get() {
            val upperBounds = reflectType.upperBounds
            val lowerBounds = reflectType.lowerBounds
            return when {
                // A wildcard with several bounds cannot be approximated by one type, so it is
                // reported as unsupported.
                upperBounds.size > 1 || lowerBounds.size > 1 -> {
                    reflectType.throwUnsupported("Wildcard types with many bounds are not yet supported: ")
                    null
                }
                // If we have only one lower bound, we can try using it
                lowerBounds.size == 1 -> convertBound(lowerBounds.single())
                // Then try to find upper bound
                upperBounds.size == 1 -> upperBounds.single().let { if (it == Any::class.java) null else convertBound(it) }
                else                  -> null
            }
        }

    /**
     * Only a first upper bound other than Object counts, since `?` and `? super T` both report
     * Object here.
     */
    val hasUpperBound
        get() = reflectType.upperBounds.first() != Any::class.java

    /**
     * Primitive classes, arrays (generic ones included) and nested wildcards get their own
     * wrappers; any other type goes to JavaReflectType.
     */
    private fun convertBound(type: Type): AnnotatedTypeBase = when {
        type is Class<*> && type.isPrimitive               -> ReflectJavaClass(type)
        type is GenericArrayType || type is Class<*> && type.isArray -> ReflectJavaArrayType(type)
        type is WildcardType                               -> ReflectWildcardType(type)
        else                                               -> JavaReflectType(type)
    }

}
