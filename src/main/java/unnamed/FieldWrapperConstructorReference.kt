/*
 * Exposes a constructor reference that wraps a java.lang.reflect.Field in a ReflectJavaField.
 */
package unnamed

import java.lang.reflect.Field

internal val reflectJavaFieldConstructor: (Field) -> ReflectJavaField = ::ReflectJavaField
