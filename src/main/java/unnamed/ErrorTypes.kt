/*
 * Builds error scopes and types through one chain. createErrorType makes an error constructor,
 * then createErrorTypeWithCustomConstructor wraps it in an error-type scope labelled with that
 * constructor's string. isErrorType checks whether a declaration is an error class, sits inside
 * one, or is the shared unresolved marker.
 */
package unnamed

object ErrorTypes {
    val unresolvedType: ErrorModuleDescriptor = ErrorModuleDescriptor
    val unresolvedClass: ErrorClassDescriptor =
        ErrorClassDescriptor(Name.identifier(String.format("<Error class: %s>", "unknown class")))
    val cyclicSupertypesType: ErrorType = ErrorTypes.createErrorType(ErrorTypeKind.CYCLIC_SUPERTYPES)
    val errorPropertyType: ErrorType = ErrorTypes.createErrorType(ErrorTypeKind.ERROR_PROPERTY_TYPE)

    val fallbackNames: Set<Descriptor> = setOf(ErrorProperty())

    /**
     * withTypeParameters chooses ErrorScopeWithArguments over a plain ErrorScope, and the format
     * arguments pass through unchanged.
     */
    fun createErrorScope(kind: ErrorScopeKind, withTypeParameters: Boolean, vararg debugMessageFormatArgs: String): ErrorScope {
        return if (withTypeParameters)
            ErrorScopeWithArguments(kind, *debugMessageFormatArgs)
        else {
            ErrorScope(kind, *debugMessageFormatArgs)
        }
    }

    fun createErrorScope(kind: ErrorScopeKind, vararg debugMessageFormatArgs: String): ErrorScope {
        return createErrorScope(kind, false, *debugMessageFormatArgs)
    }

    /**
     * The same format arguments go to both the constructor and the type, and the type starts with
     * an empty argument list.
     */
    fun createErrorType(kind: ErrorTypeKind, vararg debugMessageFormatArgs: String): ErrorType {
        return createErrorTypeWithCustomConstructor(
            kind, emptyList<TypeProjection>(), createErrorConstructor(kind, *debugMessageFormatArgs),
            *debugMessageFormatArgs
        )
    }

    fun createErrorConstructor(kind: ErrorTypeKind, vararg debugMessageFormatArgs: String): ErrorTypeConstructor {
        return ErrorTypeConstructor(kind, *debugMessageFormatArgs)
    }

    fun createErrorTypeWithCustomConstructor(
        kind: ErrorTypeKind,
        arguments: List<TypeProjection>, constructor: TypeConstructor, vararg debugMessageArgs: String
    ): ErrorType {
        return ErrorType(
            constructor, createErrorScope(ErrorScopeKind.ERROR_TYPE_SCOPE, constructor.toString()),
            kind, arguments, false, *debugMessageArgs
        )
    }

    /**
     * Null yields false. The identity comparison matches only the exact unresolvedType object.
     */
    fun isErrorType(descriptor: Declaration?): Boolean {
        return descriptor != null
            && (descriptor is ErrorClassDescriptor
            || descriptor.containingDeclaration is ErrorClassDescriptor
            || descriptor === unresolvedType)
    }
}
