/*
 * Finds class data by asking each provider found for the class's package that carries its own
 * resolver, in the order returned. The first non-null answer wins; null comes back when no
 * provider matches or none answers.
 */
package unnamed

class ChainResolver(
    val providers: ProviderSource
) : Resolver3 {
    override fun resolve(classId: ClassId2): ClassData? {
        ProviderUtils.findProviders(providers, classId.packageFqName)
            .forEach { provider ->

                if (provider is ProviderWithResolver) {
                    val data = provider.resolver.resolve(classId)

                    if (data != null) {
                        return data
                    }
                }
            }

        return null
    }
}
