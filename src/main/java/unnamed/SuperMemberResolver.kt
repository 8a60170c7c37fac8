/*
 * Returns the functions a scope contributes under name, looked up with WHEN_GET_SUPER_MEMBERS.
 */
package unnamed

class SuperMemberResolver(val name: Name) : LambdaBase(1), Function1<MemberScope, Any> {
    override fun invoke(scope: MemberScope): Any = scope.getContributedFunctions(
        name,
        LookupLocation.WHEN_GET_SUPER_MEMBERS
    )
}
