/*
 * Rejects synthetic methods, plus an enum owner's values() and valueOf(String), so that other
 * reflected methods pass the filter.
 */
package unnamed

import java.lang.reflect.Method
import java.util.Arrays

class EnumSyntheticMethodFilter(val owner: ClassLookupResult<*>) : Function1<Method, Boolean> {
    override operator fun invoke(method: Method): Boolean {
        // && binds tighter than ||, so isSynthetic alone is enough to reject a method.
        val isEnumSyntheticMethod = method.isSynthetic || owner.jClass.isEnum() && (
                method.getName() == "values" && method.getParameterTypes().isEmpty() ||
                        method.getName() == "valueOf" && Arrays.equals(method.getParameterTypes(), arrayOf<Any>(String::class.java))
                )
        return !isEnumSyntheticMethod
    }

}
