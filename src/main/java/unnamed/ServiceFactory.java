/*
 * Koin factory that builds a SyncTariffInteractor from a SyncRepository and a TariffCountrySource.
 * Each is looked up in the scope by Kotlin class with no qualifier or parameters, and the
 * parameters holder is only cast.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.ReflectionFactory;

public final class ServiceFactory
    implements Function2
{

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        Scope scope = (Scope)obj;
        ParametersHolder parametersholder2 = (ParametersHolder)obj1;
        ReflectionFactory qualifierholder = new ReflectionFactory();
        return new SyncTariffInteractor((SyncRepository)scope.get(qualifierholder.getOrCreateKotlinClass(SyncRepository.class), null, null), (TariffCountrySource)scope.get(qualifierholder.getOrCreateKotlinClass(TariffCountrySource.class), null, null));
    }
}
