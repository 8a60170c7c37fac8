/*
 * Lookup contract for a scope's type, class, function and property names, with nullable lookups of
 * type and property info by Name; its nested EmptyMetadataProvider answers every query with an
 * empty set, an empty collection or null.
 */
package unnamed

interface MetadataProvider {

    fun getTypeNames(): Set<Name>

    fun findTypeInfo(name: Name): RegistrationKey?

    fun getClassNames(): Set<Name>

    fun getFunctions(name: Name): Collection<ItemListProvider2>

    fun getPropertyNames(): Set<Name>

    fun findPropertyInfo(name: Name): PropertyInfo?

    object EmptyMetadataProvider : MetadataProvider {

        override fun getTypeNames(): Set<Name> = emptySet()

        override fun findTypeInfo(name: Name): RegistrationKey? = null

        override fun getClassNames(): Set<Name> = emptySet()

        override fun getFunctions(name: Name): Collection<ItemListProvider2> = emptyList()

        override fun getPropertyNames(): Set<Name> = emptySet()

        override fun findPropertyInfo(name: Name): PropertyInfo? = null
    }
}
