/*
 * Returns the owner's members of one name, in first-seen order. Members whose signatures render
 * alike are narrowed to the ones the overriding selector picks from that group. The owner then
 * adds its non-declared members, and the context's member filter produces the final list.
 */
package unnamed

class GroupMerger(private val owner: MemberScope) : (MemberName) -> Collection<CallableMember> {
    override fun invoke(name: MemberName): Collection<CallableMember> {
        val resolvedOverridables = LinkedHashSet(owner.membersByName(name))
        // Members sharing a rendered signature are replaced by the selected ones of their group
        val groups = resolvedOverridables.groupByTo(LinkedHashMap()) { SignatureRenderer.render(it, 2) }
        for (group in groups.values) {
            // A signature held by a single member needs no selection.
            if (group.size == 1) continue

            val mergedGroup = OverridingSelector.select(group, DescriptorSelector.instance)
            resolvedOverridables.removeAll(group)
            resolvedOverridables.addAll(mergedGroup)
        }

        // Members added here come after the merge, so they are never grouped by signature.
        owner.addNonDeclaredMembers(resolvedOverridables, name)
        val context = owner.context
        return context.components.memberFilter.filterMembers(context, resolvedOverridables).toList()
    }
}
