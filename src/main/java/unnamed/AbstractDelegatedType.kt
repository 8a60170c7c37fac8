/*
 * Forwards a type's arguments, constructor, subtypes, nullability and member scope to whichever
 * BoundType a subclass returns from delegate(), while keeping the two BoundTypes it was built from
 * in left and right. Subclasses supply delegate() and renderType, and toString goes through the
 * default renderer.
 */
package unnamed

internal abstract class AbstractDelegatedType(left: BoundType, right: BoundType) : ExpandedType(), TypeKey {
    val left: BoundType

    val right: BoundType

    abstract fun delegate(): BoundType

    /**
     * Final, so every subclass reports the delegate's arguments even where it overrides the other
     * forwarders.
     */
    final override fun getTypeArguments(): List<TypeProjection> {
        return delegate().getTypeArguments()
    }

    override fun getSubtypes(): SubtypeSet {
        return delegate().getSubtypes()
    }

    final override fun getTypeConstructor(): TypeConstructor {
        return delegate().getTypeConstructor()
    }

    override fun isMarkedNullable(): Boolean {
        return delegate().isMarkedNullable()
    }

    override fun getMemberScope(): MemberScope {
        return delegate().getMemberScope()
    }

    abstract fun renderType(left: RenderOptions, right: RenderOptions): String

    override fun toString(): String {
        return RenderingUtil.DEFAULT.render(this)
    }

    init {
        this.left = left
        this.right = right
    }
}
