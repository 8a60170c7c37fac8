/*
 * Accepts a built-in function that has an overridden member matching ContainsKeyPredicate(mf); a
 * member that is not a function fails the cast.
 */
package unnamed

object ConstructorFilter : (CallableMemberDescriptor) -> Boolean {
    override operator fun invoke(mf: CallableMemberDescriptor): Boolean =
        BuiltInsChecker.isBuiltIn(mf as FunctionDescriptor) && Constants.firstOverridden(mf, ContainsKeyPredicate(mf)) != null
}
