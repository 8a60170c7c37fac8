/*
 * Exposes getContributedDescriptors as a one-argument function applied to a scope.
 */
package unnamed

object ValueExtractor :
    LambdaBase(1),
    Function1<MemberScope, Collection<DeclarationDescriptor>> {
        
    override fun invoke(p1: MemberScope): Collection<DeclarationDescriptor> =
        p1.getContributedDescriptors()
}
