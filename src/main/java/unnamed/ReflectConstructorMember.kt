/*
 * Adapts a reflected constructor to the Java member model: getParameters pairs each generic
 * parameter type with its annotations and hands them to createValueParameters, and
 * getTypeParameters wraps each type variable in a JavaTypeVariable.
 */
package unnamed

import java.lang.reflect.Constructor
import java.lang.reflect.Member
import java.lang.reflect.Modifier
import java.lang.reflect.Type

internal class ReflectConstructorMember(@JvmField internal val constructor: Constructor<*>) : JavaMember(), JavaConstructorOwner {

    override fun getMember(): Member = constructor

    override fun getParameters(): List<JavaValueParameter>? {
        var genericParameterTypes: Array<Type> = constructor.genericParameterTypes
        if (genericParameterTypes.isEmpty()) return emptyList()
        val declaringClass = constructor.declaringClass
        // Constructors of non-static inner classes take the outer instance as a hidden first parameter
        if (declaringClass.declaringClass != null && !Modifier.isStatic(declaringClass.modifiers)) {
            // Example: for a non-static inner class whose constructor reports the types (Outer,
            // String), only String is kept.
            genericParameterTypes = ArrayUtils2.copyOfRangeObjects(genericParameterTypes, 1, genericParameterTypes.size)
        }
        var parameterAnnotations = constructor.parameterAnnotations
        // Fewer annotation arrays than types cannot be aligned, so the constructor is reported
        // through JsonElementHelper.fail and no list is returned.
        if (parameterAnnotations.size < genericParameterTypes.size) {
            JsonElementHelper.fail(constructor, "Illegal generic signature: ")
            return null
        }
        if (parameterAnnotations.size > genericParameterTypes.size) {
            // Surplus annotation arrays are dropped from the front: with three arrays and two
            // types, the arrays at indices 1 and 2 stay.
            parameterAnnotations = ArrayUtils2.copyOfRangeObjects(
                parameterAnnotations, parameterAnnotations.size - genericParameterTypes.size, parameterAnnotations.size
            )
        }
        return createValueParameters(genericParameterTypes, parameterAnnotations, constructor.isVarArgs)
    }

    override fun getTypeParameters(): ArrayList<JavaTypeVariable> {
        val typeParameters = constructor.typeParameters
        val list = ArrayList<JavaTypeVariable>(typeParameters.size)
        for (variable in typeParameters)
            list.add(JavaTypeVariable(variable))
        return list
    }
}
