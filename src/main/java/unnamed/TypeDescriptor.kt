/*
 * Descriptor contract exposing supertypes, a subtype check, the type constructor, package and
 * subpackage lookup by qualified name, and an optional capability lookup.
 */
package unnamed

interface TypeDescriptor : Descriptor {
    val supertypes: List<TypeDescriptor>

    fun isSubtypeOf(superType: TypeDescriptor): Boolean

    fun getTypeConstructor(): TypeConstructor

    fun getSubPackages(fqName: FqName, nameFilter: Function1<Name, Boolean>): Collection<FqName>

    fun getPackage(fqName: FqName): PackageDescriptor

    fun <T> getCapability(capability: Capability<T>): T?
}
