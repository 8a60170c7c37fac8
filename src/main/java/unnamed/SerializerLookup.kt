/*
 * Finds a serializer for a Java class by reflection, trying sources in a fixed order and returning
 * the first hit: enum constants, the Companion's serializer method, a static INSTANCE's
 * no-argument serializer, a static field whose type bears SerializerMarker, a nested $serializer
 * class's INSTANCE, and lastly a polymorphic serializer for marked classes.
 * getSerializerFromObject calls a serializer method whose parameter count matches the existing
 * serializers and passes them as arguments. A null result means no source matched.
 */
package unnamed

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

public object SerializerLookup {
    @JvmStatic
    public fun <T> findSerializer(
        c: Class<T>,
        vararg existing: MutableFlowHolder<Any>,
    ): MutableFlowHolder<T>? {

        // Handle enums
        if (c.isEnum && c.getAnnotation(SerializerOverride::class.java) == null && c.getAnnotation(
                PolymorphicMarker::class.java
            ) == null
        ) {
            val values = c.enumConstants
            // Enums without an override or polymorphic annotation get a serializer built from
            // their constants and named by their canonical name.
            return EnumLookupSerializer(c.canonicalName, values as Array<out Enum<*>>)
        }

        // Lookup using companion when the argument is serializable
        val companion = try {
            // Any failure, such as a missing Companion field, leaves companion null so that the
            // later steps still run.
            c.getDeclaredField("Companion").apply { isAccessible = true }.get(null)
        } catch (e: Throwable) {
            null
        }

        getSerializerFromObject<T>(companion, *existing)?.let { return it }
        // Lookup using 'INSTANCE' (if argument is serializable object)
        val canonicalName = c.canonicalName

        // Classes with no canonical name, and those in java. or kotlin. packages, skip the
        // INSTANCE check.
        if (canonicalName != null && !canonicalName.startsWith("java.") && !canonicalName.startsWith("kotlin.")) {
            c.declaredFields.singleOrNull { it.name == "INSTANCE" && it.type == c && it.modifiers and Modifier.STATIC != 0 }?.let { instanceField ->
                val instance = instanceField.get(null)
                // Search for a serializer() method without arguments
                c.methods.singleOrNull { it.name == "serializer" && it.parameterTypes.isEmpty() && it.returnType == MutableFlowHolder::class.java }
                    ?.let { m ->
                        val result = m.invoke(instance)
                        (result as? MutableFlowHolder<T>)?.let { return it }
                    }
            }
        }

        // Lookup a static field whose type carries the marker annotation
        val annotatedSerializer = c.declaredFields.firstOrNull { field ->
            field.modifiers and Modifier.STATIC != 0 &&
                    field.type.isAnnotationPresent(SerializerMarker::class.java)
        }

        // As with the Companion lookup, any failure to read the field gives null instead of
        // throwing.
        val fromSerializerField = annotatedSerializer?.let {
            try {
                it.isAccessible = true
                it.get(null)
            } catch (e: Throwable) {
                null
            }
        }
        getSerializerFromObject<T>(fromSerializerField, *existing)?.let { return it }
        // Only NoSuchFieldException is caught here; other reflection errors propagate to the
        // caller.
        try {
            (c.declaredClasses.singleOrNull { it.simpleName == "\$serializer" }
                ?.getField("INSTANCE")
                ?.get(null) as? MutableFlowHolder<T>)?.let { return it }
        } catch (e: NoSuchFieldException) {
            // Fallthrough
        }

        // Reached only after every earlier source has failed. A class marked PolymorphicMarker, or
        // one overridden with PolymorphicSerializerImpl, still gets a serializer.
        if (c.isAnnotationPresent(PolymorphicMarker::class.java) ||
            (c.getAnnotation(SerializerOverride::class.java)?.with?.java == PolymorphicSerializerImpl::class.java)
        ) {
            return PolymorphicSerializerImpl(c.kotlin)
        }

        return null
    }

    @JvmStatic
    public fun <T> getSerializerFromObject(obj: Any?, vararg existing: MutableFlowHolder<Any>): MutableFlowHolder<T>? {
        try {
            // There is one MutableFlowHolder parameter type per existing serializer; two existing
            // serializers, for example, look up serializer(MutableFlowHolder, MutableFlowHolder).
            // A null obj short-circuits to null.
            val result = obj?.javaClass?.getDeclaredMethod("serializer", *existing.map { MutableFlowHolder::class.java }.toTypedArray())
                ?.invoke(obj, *existing)
            // A result that is not a MutableFlowHolder gives null.
            return result as? MutableFlowHolder<T>
        } catch (e: NoSuchMethodException) {
            return null
        } catch (e: InvocationTargetException) {
            // Takes an actual exception thrown inside `serializer()` call
            e.cause?.let {
                // Throws a new InvocationTargetException around the original cause, using the
                // cause's message or, when it has none, the outer one.
                throw InvocationTargetException(it, it.message ?: e.message)
            }
            throw e
        }
    }
}
