/*
 * A type provider that can also expose a Java reflection Type, which may be null.
 */
package unnamed

import java.lang.reflect.Type

interface JavaTypeProvider : TypeProvider {
    fun getJavaType(): Type?
}
