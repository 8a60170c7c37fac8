package unnamed;

import kotlin.jvm.functions.Function2;

public final class ServiceFactory
    implements Function2
{

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        Scope scope = (Scope)obj;
        ParametersHolder2 parametersholder2 = (ParametersHolder2)obj1;
        QualifierHolder qualifierholder = TypeKeys.holder;
        // Builds a new SyncTariffInteractor from the sync repository and tariff country source
        // found in the scope.
        return new SyncTariffInteractor((SyncRepository)scope.get(qualifierholder.keyOf(SyncRepository.class), null, null), (TariffCountrySource)scope.get(qualifierholder.keyOf(TariffCountrySource.class), null, null));
    }
}
