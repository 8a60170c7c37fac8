/*
 * Visitor over course descriptors: the owner contributes nothing, and every other descriptor whose
 * member scope is a MemberScopeBase adds the lambda's results to a shared insertion-ordered set.
 */
package unnamed

class ExistingSupertypeCollector(
    private val owner: CourseDescriptor,
    private val collected: LinkedHashSet<Any>,
    private val collector: (MemberScope) -> Collection<Any>
) : Callbacks.Visitor() {

    override fun visit(current: CourseDescriptor): Boolean =
        when {
            current === owner -> true
            else -> when (val scope = current.memberScope()) {
                is MemberScopeBase -> {
                    // The set is a LinkedHashSet, so duplicates across scopes are kept once in
                    // first-seen order.
                    collected.addAll(
                        collector(scope)
                    )
                    false
                }

                else -> true
            }
        }

    /**
     * Results live in the passed-in set, not here.
     */
    override fun getResult(): Any = Unit

}
