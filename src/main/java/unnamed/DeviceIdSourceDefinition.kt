package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of the device id source: AndroidDeviceIdProvider over the app context.
 */
class DeviceIdSourceDefinition : Function2<Scope, ParametersHolder, DeviceIdSource> {

    override fun invoke(scope: Scope, params: ParametersHolder): DeviceIdSource =
        AndroidDeviceIdProvider(scope.androidContext())
}
