/*
 * Builds a PushTokenUpdater for Koin from the scope's Android context and three dependencies the
 * scope resolves.
 */
package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of the push token updater (KeypadInputHandler, NavigationHelper).
 */
class PushTokenUpdaterDefinition : Function2<Scope, ParametersHolder, PushTokenUpdater> {

    /**
     * Each scope.get() resolves the type PushTokenUpdater's constructor declares at that argument
     * position.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PushTokenUpdater =
        PushTokenUpdater(scope.androidContext(), scope.get(), scope.get(), scope.get())
}
