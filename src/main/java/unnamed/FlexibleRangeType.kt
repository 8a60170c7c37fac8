/*
 * Models a type as a pair of bounds, left and right. Any change to nullability, attributes or
 * arguments builds a new pair instead of altering this one.
 */
package unnamed

class FlexibleRangeType(lower: CategoryInfo, upper: CategoryInfo) :
    AbstractDelegatedType(lower, upper), Connection {

    override fun delegate(): CategoryInfo = left

    /**
     * Open only when left's constructor is declared by a type parameter and both bounds share that
     * same constructor.
     */
    override fun isOpen(): Boolean =
        left.typeConstructor().declaration() is TypeParameter && left.typeConstructor() == right.typeConstructor()

    override fun substituteArgs(transformer: TypeTransformer): AbstractDelegatedType =
        FlexibleRangeType(
            transformer.transform(left) as CategoryInfo,
            transformer.transform(right) as CategoryInfo
        )

    /**
     * A CategoryInfo becomes a range from itself to its nullable form, for example T to T?. An
     * AbstractDelegatedType is kept as it is, and anything else throws. The result then inherits
     * enhancements from the unwrapped input.
     */
    override fun openChannel(t: KotlinType): JavaModuleSpec {
        val unwrapped = t.unwrap()

        val result = when (unwrapped) {
            is CategoryInfo -> TypeFactory.rangeType(unwrapped, unwrapped.asNullable(true))

            is AbstractDelegatedType -> unwrapped

            else -> throw NoWhenBranchMatchedException()
        }

        return TypeEnhancements.inherit(result, unwrapped)
    }

    override fun substitute(transformer: TypeTransformer): JavaModuleSpec = substituteArgs(transformer)

    override fun replaceAttributes(attributes: TypeAttributes): JavaModuleSpec =
        TypeFactory.rangeType(left.withAttributes(attributes), right.withAttributes(attributes))

    override fun withNullability(nullable: Boolean): JavaModuleSpec =
        TypeFactory.rangeType(left.asNullable(nullable), right.asNullable(nullable))

    /**
     * Debug mode prints the raw bounds as (left..right); otherwise formatting is left to
     * renderRange with this type's built-ins.
     */
    override fun renderType(renderer: TypeRenderer, settings: TypeRenderer): String =
        if (settings.options.debugMode()) {
            "(${renderer.render(left)}..${renderer.render(right)})"
        } else {
            renderer.renderRange(renderer.render(left), renderer.render(right), TypeUtils3.builtIns(this))
        }

    override fun toString(): String = "($left..$right)"
}
