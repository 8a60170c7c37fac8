/*
 * Wraps a TypeParameter so it can appear under a different containing declaration. Every property
 * except the container, the captured flag and the index is forwarded to the wrapped parameter, and
 * accept sends visitors to it as well. The index is shifted by indexOffset, so index 0 with offset
 * 2 reports 2, and isCapturedFromOuterDeclaration is always true.
 */
package unnamed

class TypeParameterCopy(val parameter: TypeParameter, override val containingDeclaration: DeclarationContainer, val indexOffset: Int) : TypeParameter {
    override val original: TypeParameter
        get() = parameter.original

    override val isCapturedFromOuterDeclaration: Boolean
        get() = true

    override fun <R, D> accept(visitor: DeclarationVisitor<R, D>, data: D): R {
        return parameter.accept(visitor, data)
    }

    override val annotations
        get() = parameter.annotations
    override val variance
        get() = parameter.variance
    override val isReified
        get() = parameter.isReified

    override val defaultType
        get() = parameter.defaultType

    override val typeConstructor: TypeConstructorBase
        get() = parameter.typeConstructor

    override val index
        get() = parameter.index + indexOffset

    override val name
        get() = parameter.name

    override val source
        get() = parameter.source

    override val upperBounds
        get() = parameter.upperBounds

    override val sourceElement: ElementFactory
        get() = parameter.sourceElement

    override fun toString(): String {
        return "$parameter[inner-copy]"
    }
}
