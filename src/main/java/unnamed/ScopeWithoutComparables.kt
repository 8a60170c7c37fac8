/*
 * Wraps a member scope and runs the callable results of the parent lookups through groupCompatible
 * before returning them. A nested factory merges the member scopes of several types into one
 * scope.
 */
package unnamed

class ScopeWithoutComparables(
    val scope: MemberScope
) : AbstractMemberScope() {

    override fun getContributedVariables(
        name: Name,
        location: LookupLocation
    ): Collection<Descriptor> =
        super.getContributedVariables(name, location).groupCompatible { it }

    override fun getContributedFunctions(
        name: Name,
        location: LookupLocation
    ): Collection<FunctionDescriptor3> =
        super.getContributedFunctions(name, location).groupCompatible { it }

    override fun getContributedDescriptors(
        kindf: DescriptorKindFilter,
        nameFilter: (Name) -> Boolean
    ): Collection<Descriptor> {
        // Only callable descriptors go through groupCompatible; all other descriptors are kept
        // unchanged and placed before the grouped callables.
        val (functions, other) = super.getContributedDescriptors(kindf, nameFilter)
            .partition { it is CallableDescriptor }
        return other + functions.groupCompatible { it as CallableDescriptor }
    }

    override fun getWorkerScope(): MemberScope = scope

    object Factory {
        fun create(debugName: String, types: Collection<KotlinType>): MemberScope {
            val scopes = types.map(KotlinType::getMemberScope).build()
            // No scopes give the empty scope, one scope is used as is, and two or more are chained
            // under the debug name.
            val chained = when (scopes.size) {
                0 -> MemberScope.Empty
                1 -> scopes[0]
                else -> ChainedScope(debugName, scopes.toTypedArray())
            }
            // With zero or one scope the result is returned unwrapped, so only chained scopes get
            // the grouping.
            if (scopes.size <= 1) {
                return chained
            }
            return ScopeWithoutComparables(chained)
        }
    }
}
