/*
 * Resolves a serializer for a reflected type in two passes. The first pass tries the
 * SerializerCache maps. The second builds a serializer from built-ins, the module's contextual
 * entries, or an interface fallback. Type arguments are resolved through SerializerLookup, and
 * nullability is applied by wrapping the result at the end.
 */
package unnamed

import kotlin.reflect.KTypeProjection

object TypeMapper {

    fun mapType(
        module: EntityInsertionAdapter,
        type: ViewModel,
        strict: Boolean
    ): MutableFlowHolder<Any>? {
        val kClass = PlatformUtils.classOf(type)
        val isNullable = type.isMarkedNullable()

        val arguments = (type.arguments() as Iterable<KTypeProjection>).map { typeProjection ->
            typeProjection.type ?: run {
                // A star projection has no type; this case calls throwIllegalArgument, and if that
                // call returns, the whole lookup gives null.
                ErrorUtils.throwIllegalArgument(
                    typeProjection.type,
                    "Star projections in type arguments are not allowed, but had "
                )
                return null
            }
        }

        val mappedType =
            if (arguments.isEmpty() && ClassMapping.javaClassOf(kClass).isInterface && module.getContextual(
                    kClass,
                    emptyList()
                ) != null
            ) {
                null
            } else if (arguments.isEmpty()) {
                if (!isNullable) SerializerCache.serializers.get(kClass) else SerializerCache.nullableSerializers.get(kClass)
            } else if (module.hasInterfaceContextual()) {
                null
            } else {
                (if (!isNullable) SerializerCache.parametrizedSerializers.get(
                    kClass,
                    arguments
                ) else SerializerCache.nullableParametrizedSerializers.get(kClass, arguments)).getOrNull()
            }

        if (mappedType != null) {
            return mappedType
        }

        val kotlinReadOnly =
            if (arguments.isEmpty()) {
                // Order of preference: a built-in serializer, then the module's contextual entry,
                // then InterfaceSerializer for interfaces, and otherwise null.
                val operand = SerializerLookup.builtinSerializer(kClass)
                operand ?: module.getContextual(kClass, emptyList())
                    ?: if (ClassMapping.javaClassOf(kClass).isInterface) InterfaceSerializer(kClass) else null
            } else {
                // When argumentSerializers returns null, mapType returns null.
                val enhancedTypeArguments = SerializerLookup.argumentSerializers(module, arguments, strict) ?: return null
                val mutableVersion = SerializerLookup.constructSerializer(kClass, enhancedTypeArguments) { arguments[0] }
                mutableVersion ?: module.getContextual(
                    kClass,
                    enhancedTypeArguments
                ) ?: if (ClassMapping.javaClassOf(kClass).isInterface) InterfaceSerializer(kClass) else null
            }

        if (kotlinReadOnly != null) {
            // Only second-pass results are wrapped here; cached results already came from the
            // nullable caches when isNullable was true.
            if (isNullable) {
                return NullableWrappers.nullable(kotlinReadOnly)
            }
            return kotlinReadOnly
        }

        return null
    }
}
