/*
 * A function that takes the owner's default mapper and returns it with type attached as an
 * argument.
 */
package unnamed

class TypeArgumentMapper(
    val type: CategoryMapper,
) : (CategoryOwner) -> Any? {
    override fun invoke(owner: CategoryOwner): Any? {
        val baseMapper = owner.defaultMapper()
        val variance = TypeVariance.INVARIANT
        return baseMapper.withArgument(type.asArgument())
    }
}
