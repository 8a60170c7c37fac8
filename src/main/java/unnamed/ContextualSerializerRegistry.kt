/*
 * Keeps several maps for serializer registration, but registerSerializer writes only contextual
 * and hasInterfaceContextual.
 */
package unnamed

public class ContextualSerializerRegistry {
    internal val polymorphic: MutableMap<Any, Any> =
            hashMapOf()
    internal val contextual: MutableMap<Any, Any> = hashMapOf()
    internal var hasInterfaceContextual: Boolean = false

    internal val polymorphicDefault: MutableMap<Any, Any> =
            hashMapOf()

    internal val polymorphicDefaultDeserializer: MutableMap<Any, Any> =
            hashMapOf()

    internal val polymorphicDefaultSerializer: MutableMap<Any, Any> =
            hashMapOf()

    public fun <T : Any> registerSerializer(
            type: ClassRef<T>,
            provider: MutableFlowHolder<T>
    ) {
        // Each call makes a new wrapper, so the conflict check below relies on how wrappers
        // compare equal.
        val wrapper: Any = ContextualEntry.Wrapper(provider)
        val current: Any? = contextual[type]
        // A registered entry that compares equal passes and is stored again; any other existing
        // entry throws before the map changes.
        if (current != null && current != wrapper) {
            throw ModuleConflictException(
                    "Contextual serializer or serializer provider for $type already registered in this module"
            )
        }
        contextual[type] = wrapper
        // The flag only goes from false to true here; nothing in this class resets it.
        if (type.toJavaClass().isInterface) hasInterfaceContextual = true
    }
}
