/*
 * Pairs a class descriptor with a type and an optional name. state exposes that name, and toString
 * shows the type and the context.
 */
package unnamed

class TypeContextHolder(val context: ClassDescriptor, t: KotlinType, val typeName: Name?) :
    TypedValue(t, null), StateProvider {
    override val state get() = typeName
    override fun toString(): String = "${getType()}: Ctx { $context }"
}
