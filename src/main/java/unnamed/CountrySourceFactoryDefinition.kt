/*
 * Supplies the country holder to the dependency graph and reads no parameters.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of CountrySourceFactory: CountryCodeHolder.
 */
class CountrySourceFactoryDefinition : Function2<Scope, ParametersHolder, CountrySourceFactory> {

    /**
     * A new holder is made on each call; whether it is shared depends on how the definition is
     * registered.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): CountrySourceFactory =
        CountryCodeHolder()
}
