/*
 * Describes a class declaration: kind flags (inline, sealed, fun, value, enum), constructors,
 * fields, functions, nested classes, companion name and sealed subclasses.
 */
package unnamed

interface ClassModel : ClassifierElement, DeclarationElement, TypeParameterHolder {

    val isInline: Boolean

    val companionObject: FqName?

    val constructors: Collection<ThreadInfo>

    val fields: Collection<TypedObject>

    val nestedClasses: Collection<JavaConstructorOwner>

    val isSealed: Boolean

    val sealedSubclasses: Collection<Name>

    val annotationsList: Collection<ItemListProvider2>

    val functions: Collection<ThreadInfo>

    val orderedMembers: ArrayList<*>

    /**
     * Nullable here, unlike ClassHolder's non-null inlineClassType.
     */
    val inlineClassType: ClassLookupResult?

    val isFun: Boolean

    val isValue: Boolean

    val isEnumClass: Boolean
}
