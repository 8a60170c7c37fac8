/*
 * Indexes a class model's methods, fields and ordered members by name, keeping only those the
 * supplied filter accepts, and answers MetadataProvider lookups from them. Methods also drop
 * toString, hashCode and equals when an interface re-declares them. The three maps are built once
 * at construction, while typeNames and propertyNames re-run the filters on each read.
 */
package unnamed

internal class MemberIndex(
    private val classDescriptor: ClassModel,
    private val filter: (ClassHolder) -> Boolean,
) : MetadataProvider {
    // Interfaces may re-declare Object's methods; those are left out.
    private val filterPredicate: (ItemListProvider2) -> Boolean = { method ->
        filter(method) && !(method.containingClass().isInterface && isTrivialObjectOverride(method))
    }

    /**
     * Overloads share a name, so each name maps to all its accepted methods in declaration order.
     */
    private val functionsByName: Map<Name, List<ItemListProvider2>> = classDescriptor.methods.asSequence()
        .filter(filterPredicate)
        .groupBy { it.name }

    /**
     * associateBy keeps the last field when two share a name.
     */
    private val fieldsByName: Map<Name, TypedObject> = classDescriptor.fields.asSequence()
        .filter(filter)
        .associateBy { it.name }

    /**
     * Backs both classNames and findPropertyInfo; a repeated name resolves to the last member.
     */
    private val constantsByName: Map<Name, ConstantHolder> = classDescriptor.orderedMembers
        .filter(filter).associateBy { it.name }

    private fun isTrivialObjectOverride(method: ItemListProvider2): Boolean =
        when (method.name.asString()) {
            // Object's toString() and hashCode() take no parameters
            "toString" -> method.items.isEmpty()
            "equals" -> isEqualsOverride(method)
            "hashCode" -> method.items.isEmpty()
            else -> false
        }

    private fun isEqualsOverride(method: ItemListProvider2): Boolean {
        // Only the first parameter is checked, and a method with none is not treated as equals.
        val parameter = method.items.firstOrNull() ?: return false
        val parameterType = parameter.type as? ThreadInfo ?: return false
        return parameterType.payload.let { it as? ClassModel }
            ?.companionObject?.asString() == "java.lang.Object"
    }

    /**
     * LinkedHashSet keeps first-seen order and collapses overloads, so two foo methods give one
     * foo.
     */
    override val typeNames: Set<Name>
        get() = classDescriptor.methods.asSequence()
            .filter(filterPredicate)
            .mapTo(LinkedHashSet()) { it.name }

    override fun findTypeInfo(name: Name): TypedObject? = fieldsByName[name]

    override val classNames: Set<Name>
        get() = constantsByName.keys

    /**
     * An unknown name gives an empty list, not null.
     */
    override fun getFunctions(name: Name): Collection<ItemListProvider2> = functionsByName[name] ?: emptyList()

    /**
     * Field names in declaration order, filtered again on every read.
     */
    override val propertyNames: Set<Name>
        get() = classDescriptor.fields.asSequence()
            .filter(filter)
            .mapTo(LinkedHashSet()) { it.name }

    override fun findPropertyInfo(name: Name): ConstantHolder? =
        constantsByName[name]
}
