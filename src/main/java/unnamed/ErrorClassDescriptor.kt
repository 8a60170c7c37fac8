/*
 * Class descriptor for an unresolved class with the given name: open, of class kind and with no
 * supertypes. The init block builds a single declared constructor. Its return type is an error
 * type over an error member scope, and the descriptor is then initialized with that scope and with
 * the constructor as both its only and its primary constructor. Substitution and refinement return
 * this same instance. Each member-scope request builds a new error scope labelled with the text of
 * the substitution.
 */
package unnamed

class ErrorClassDescriptor(
    name: Name
) : ClassDescriptorImpl(
    ErrorTypes.unresolvedType,
    name,
    Modality.OPEN,
    ClassKind.CLASS,
    emptyList(),
    DescriptorFactory2.shared
) {
    init {
        val constructor =
            ClassConstructorDescriptor(this, null, Annotations.EMPTY, true, CallableMember.Kind.DECLARATION, SourceElement.NO_SOURCE_INSTANCE).apply {
                initialize(emptyList(), DescriptorVisibilities.constructorVisibility)
            }
        val memberScope = ErrorTypes.createErrorScopeDefault(ErrorScopeKind.SCOPE_FOR_ERROR_CLASS, constructor.name.value, "")
        val typeConstructor = ErrorTypes.createErrorTypeConstructor(ErrorTypeKind.ERROR_CLASS)
        constructor.returnType = ErrorType(typeConstructor, memberScope, ErrorTypeKind.ERROR_CLASS, emptyList(), false)
        initialize(memberScope, setOf(constructor), constructor)
    }

    override fun substitute(substitutor: TypeSubstitutor): ClassDescriptor = this

    override fun refine(substitutor: TypeSubstitutor): SubstitutableDescriptor = this

    override fun getMemberScope(
        typeSubstitution: TypeSubstitution,
        kotlinTypeRefiner: KotlinTypeRefiner
    ): MemberScope {
        return ErrorTypes.createErrorScopeDefault(ErrorScopeKind.SCOPE_FOR_ERROR_CLASS, name.value, typeSubstitution.toString())
    }

    override fun toString(): String = name.render()
}
