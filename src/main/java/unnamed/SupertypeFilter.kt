/*
 * Accepts a member when BuiltinPropertyNames.isSpecial holds for Constants.propertyIfAccessor of
 * that member.
 */
package unnamed

object SupertypeFilter : (CallableMemberDescriptor) -> Boolean {
    override operator fun invoke(mf: CallableMemberDescriptor): Boolean =
        BuiltinPropertyNames.isSpecial(Constants.propertyIfAccessor(mf))
}
