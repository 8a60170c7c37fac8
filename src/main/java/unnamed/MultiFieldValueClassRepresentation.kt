/*
 * Holds named underlying properties with their types and answers whether a given name is among
 * them.
 */
package unnamed

class MultiFieldValueClassRepresentation<Type : TypeRef>(
    val underlyingProperties: ArrayList<Pair<PropertyName, Type>>,
) : AbstractFilter<Type>() {
    val propertiesByName: Map<PropertyName, Type>

    init {
        val map = standardiseFastList(underlyingProperties)
        // Rejects input whose converted map is smaller than the list, which the message attributes
        // to repeated property names.
        require(map.size == underlyingProperties.size) {
            "Some properties have the same names"
        }
        propertiesByName = map
    }

    override fun matches(name: PropertyName) = propertiesByName.containsKey(name)

    override fun toString(): String =
        "MultiFieldValueClassRepresentation(underlyingPropertyNamesToTypes=$underlyingProperties)"
}
