package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of Analytics (the ads' revenue events): AdImpressionAnalytics.
 */
class AnalyticsDefinition : Function2<Scope, ParametersHolder, Analytics> {

    override fun invoke(scope: Scope, params: ParametersHolder): Analytics = AdImpressionAnalytics()
}
