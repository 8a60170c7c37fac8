/*
 * When invoked, resolves a type through the context's typeResolver from the owner's resolved
 * descriptor, the argument and the return type, then casts the result to BaseCoroutineInfo.
 */
package unnamed

class LazyReturnTypeResolver(
    val owner: ResolverContext,
    val argument: ArgumentInfo,
    val returnType: ReturnTypeReference
) : AbstractLambda(0), () -> Any? {

    override fun invoke(): Any? {
        val context = owner.context
        val owner = this.owner

        return context.components.typeResolver.resolve(
            owner.resolve(context.descriptor),
            this.argument,
            returnType.returnType
        ) as BaseCoroutineInfo
    }
}
