/*
 * Finds a wrapper's key class, following NullableDescriptor delegates recursively; other wrapper
 * kinds give null.
 */
package unnamed

import kotlin.reflect.KClass

fun unwrapKey(wrapper: ResultWrapper): KClass<*>? {
    when (wrapper) {
        is DirectResult -> {
            return wrapper.keyClass
        }
        is NullableDescriptor -> {
            return unwrapKey(wrapper.delegate)
        }
        else -> return null
    }
}
