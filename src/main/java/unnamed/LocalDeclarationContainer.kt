/*
 * A singleton declaration container whose class, member, property and constructor lookups throw
 * FatalBillingError, while getParameter just returns null.
 */
package unnamed

object LocalDeclarationContainer : DeclarationContainer() {
    override fun getJavaClass(): Class<*> = err
    override fun getMembers(): Collection<MemberDeclaration> = err
    override fun getProperties(name: DeclarationName): Collection<PropertyDeclaration> = err
    override fun getConstructors(name: DeclarationName): Collection<RegistryValue> = err
    override fun getParameter(index: Int): RegistryValue? = null

    /**
     * Typed Nothing so every override can return it. The getter runs, and throws, on each access.
     */
    private val err: Nothing
        get() = throw FatalBillingError(
            "Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection"
        )
}
