package unnamed

import com.belrelix.second.phone.secondphone.BuildConfig
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of the SolleBex start-up: the app context, a config whose log is verbose in
 * debug builds, and the debug settings that may point the library at another config URL.
 */
class SnInitializerDefinition : Function2<Scope, ParametersHolder, SnInitializer> {

    override fun invoke(scope: Scope, params: ParametersHolder): SnInitializer =
        SnInitializer(scope.androidContext(), SolleBexConfig(BuildConfig.DEBUG), scope.get<AppState>())
}
