/*
 * Builds a RecentCallsRepository from the RecentCallDataSource and Context resolved in the given
 * scope. The parameters holder is never read.
 */
package unnamed

import android.content.Context

class ViewModelFactory2 : Function2<Scope, ParametersHolder2, Any> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder2
    ): Any {
        return RecentCallsRepository(
            scope.get(
                RecentCallDataSource::class,
                null,
                null,
            ) as RecentCallDataSource,
            scope.get(
                Context::class,
                null,
                null,
            ) as Context,
        )
    }
}
