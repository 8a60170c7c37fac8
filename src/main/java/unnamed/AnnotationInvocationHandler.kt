/*
 * Backs annotation proxies: invoke answers annotationType, hashCode and toString from its fields,
 * compares equals member by member, and returns any other member's value from values. Methods are
 * matched by name alone, so parameter types are not checked.
 */
package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * [InvocationHandler] for annotation proxies: answers annotationType, hashCode, toString and equals,
 * and returns the member values from [values] for all other methods.
 */
class AnnotationInvocationHandler(
    private val annotationType: Class<out Annotation?>,
    private val values: Map<String, Any?>,
    private val stringValue: Lazy2<String>,
    private val hashCodeValue: Lazy2<Int>,
    private val members: List<Method>,
) : InvocationHandler {
    override fun invoke(
        proxy: Any?,
        method: Method,
        args: Array<Any?>?,
    ): Any? {
        return when (method.name) {
            "annotationType" -> annotationType
            "hashCode" -> hashCodeValue.value
            "toString" -> stringValue.value
            else ->
                if (method.name == "equals" && args?.size == 1) {
                    // Reached only for an equals with one argument; an equals with any other arity
                    // falls through to the member lookup below.
                    val other = args.firstOf()
                    // Requires another annotation of the same type; null, non-annotations and
                    // other annotation types give false.
                    if ((other as? Annotation)?.annotationClass?.java == annotationType) {
                        // Every member must match; all stops at the first mismatch and is true
                        // when members is empty.
                        members.all { method ->
                            val value = values[method.name]
                            // Reads the member reflectively from the other annotation, which need
                            // not be a proxy.
                            val otherValue = method.invoke(other)
                            // Arrays are compared by content, because == on arrays compares
                            // references.
                            when (value) {
                                is BooleanArray -> value.contentEquals(otherValue as BooleanArray)
                                is CharArray -> value.contentEquals(otherValue as CharArray)
                                is ByteArray -> value.contentEquals(otherValue as ByteArray)
                                is ShortArray -> value.contentEquals(otherValue as ShortArray)
                                is IntArray -> value.contentEquals(otherValue as IntArray)
                                is FloatArray -> value.contentEquals(otherValue as FloatArray)
                                is LongArray -> value.contentEquals(otherValue as LongArray)
                                is DoubleArray -> value.contentEquals(otherValue as DoubleArray)
                                is Array<*> ->
                                    value.contentEquals(otherValue as Array<*>)
                                else -> value == otherValue
                            }
                        }
                    } else false
                } else {
                    // Uses containsKey rather than a null check, so a member stored as null
                    // returns null instead of throwing.
                    if (!values.containsKey(method.name)) {
                        throw FatalBillingError(
                            "Method is not supported: $method (args: ${(args ?: emptyArray<Any?>()).formatArray()})",
                        )
                    }
                    values[method.name]
                }
        }
    }
}
