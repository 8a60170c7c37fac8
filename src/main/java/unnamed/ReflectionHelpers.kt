/*
 * Maps reflected properties and functions to their Java field and method, and returns null
 * whenever a lookup finds nothing.
 */
package unnamed

import java.lang.reflect.Field
import java.lang.reflect.Method

public object ReflectionHelpers {
    @JvmStatic
    public fun getJavaField(descriptor: ReflectedProperty<*>): Field? {
        val propertyInfo = ReflectionLookup.findProperty(descriptor) ?: return null
        return propertyInfo.lazyJavaField.value as Field?
    }

    @JvmStatic
    public fun getJavaMethod(descriptor: ReflectedFunction<*>): Method? {
        val member = ReflectionLookup.findCallable(descriptor)?.caller?.member ?: return null
        // Any member that is not a Method, such as a constructor, gives null here.
        return if (member is Method) member else null
    }
}
