/*
 * Zero-argument lambda returning the owner's members resolved with the ALL filter.
 */
package unnamed

class LazyValueLambda(val owner: RegistrationOwner) : AbstractLambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = owner.resolveMembers(MemberKindFilter.ALL, null)
}
