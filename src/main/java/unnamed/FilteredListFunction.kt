/*
 * Finds members by name: an owner delegate answers directly; otherwise indexed matches are
 * resolved, invisible ones dropped, then implicit members appended.
 */
package unnamed

class FilteredListFunction(val owner: RegistrationOwner) : (Name) -> Collection<ResolvedMember> {
  override fun invoke(t: Name): Collection<ResolvedMember> {
    val delegate = owner.delegate
    if (delegate != null) return delegate.membersByName(t)

    return owner.memberIndex().findByName(t).mapNotNullTo(ArrayList()) { u ->
      owner.resolveMember(u).takeIf(owner::isVisible)
    }.also {
      owner.addImplicitMembers(t, it)
    }
  }
}
