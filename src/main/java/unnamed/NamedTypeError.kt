/*
 * Defines a BaseTypeError subtype that passes its name and two wrappers to the base.
 */
package unnamed

class NamedTypeError(
    name: String,
    cause: ResultWrapper,
    message: ResultWrapper
) : BaseTypeError(name, cause, message)
