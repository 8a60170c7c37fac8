/*
 * Wraps a delegate category info. A nullability change rebuilds the value from the delegate and
 * reapplies the current attributes, while new attributes, checked by identity rather than
 * equality, wrap this in an AttributedType.
 */
package unnamed

abstract class DelegatingType(
    @JvmField val delegate: CategoryInfo,
) : AbstractCategoryInfo() {

    final override fun withNullability(nullable: Boolean): CategoryInfo =
        if (nullable == isMarkedNullable) this else delegate.withNullability(nullable).withAttributes(attributes)

    final override fun withAttributes(newAttributes: TypeAttributes): CategoryInfo {
        return if (newAttributes !== attributes) AttributedType(this, newAttributes)
        else this
    }

    final override fun getDelegate(): CategoryInfo = delegate
}
