/*
 * When invoked, resolves the context's class id and asks the components' resolver for its members
 * using the held type parameters and scope. A class that does not resolve yields an empty list.
 */
package unnamed

class CallsListSupplier(val classResolver: ClassResolver, val typeParams: TypeParams, val scopeHolder: ScopeHolder) : () -> List<ClassConstructorDescriptor?> {
    override fun invoke(): List<ClassConstructorDescriptor?> {
        val context = classResolver.context
        return classResolver.resolve(context.classId)
                ?.let { context.components.resolver.resolveMembers(it, typeParams, scopeHolder) }
                ?: emptyList()
    }
}
