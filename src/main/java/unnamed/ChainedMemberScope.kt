/*
 * Presents several member scopes as one by querying each in array order and merging their answers.
 * Name queries union the names of every scope, and contributed variables, functions and
 * descriptors are joined across all scopes. Classifier lookup instead picks a single winner.
 * Instances come only from create, which flattens nested chains, drops empty scopes and avoids
 * wrapping when fewer than two scopes remain.
 */
package unnamed

class ChainedMemberScope private constructor(
    private val debugName: String,
    private val scopes: Array<out MemberScope>,
) : MemberScope {
    /**
     * LinkedHashSet keeps names in first-seen scope order and drops a name that several scopes
     * share.
     */
    override fun getFunctionNames(): Set<Name> = scopes.flatMapTo(LinkedHashSet<Name>()) { it.getFunctionNames() }

    override fun getVariableNames(): Set<Name> = scopes.flatMapTo(LinkedHashSet<Name>()) { it.getVariableNames() }

    override fun getClassifierNames(): Set<Name>? = classifierNamesOf(scopes.asIterable())

    /**
     * The first descriptor that is not a secondary ClassDescriptor wins. If every match is
     * secondary, the first one found is used. For example, if scope A has a secondary X and scope
     * B a non-secondary X, B's X is returned.
     */
    override fun getContributedClassifier(name: Name, location: LookupLocation): ClassifierDescriptor? {
        var notAccepted: ClassifierDescriptor? = null
        for (scope in scopes) {
            val descriptor = scope.getContributedClassifier(name, location) ?: continue
            if (descriptor !is ClassDescriptor || !descriptor.isSecondary()) return descriptor
            // Only the earliest secondary match is kept, so a later secondary one never replaces
            // it.
            if (notAccepted == null) notAccepted = descriptor
        }
        return notAccepted
    }

    override fun getContributedVariables(name: Name, location: LookupLocation) = flatMapToNullable(scopes) { it.getContributedVariables(name, location) }

    override fun getContributedFunctions(name: Name, location: LookupLocation) = flatMapToNullable(scopes) { it.getContributedFunctions(name, location) }

    override fun getContributedDescriptors(
        kindFilter: DescriptorKindFilter,
        nameFilter: (Name) -> Boolean,
    ) = flatMapToNullable(scopes) { it.getContributedDescriptors(kindFilter, nameFilter) }

    override fun toString() = debugName

    companion object {

        fun create(scopes: Iterable<MemberScope>, debugName: String): MemberScope {
            val list = CompactList<MemberScope>()
            for (scope in scopes) {
                when {
                    scope === MemberScope.EmptyScope -> Unit
                    // Its inner scopes are copied in directly, so a chain never holds another
                    // chain and lookups stay one level deep.
                    scope is ChainedMemberScope -> list.addAll(scope.scopes)
                    else -> list.add(scope)
                }
            }
            // Zero scopes give the shared empty scope and one scope is returned as is, so a chain
            // exists only for two or more.
            return when (list.size) {
                0 -> MemberScope.EmptyScope
                1 -> list[0]
                else -> ChainedMemberScope(debugName, list.toTypedArray())
            }
        }
    }
}
