package unnamed;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import com.belrelix.second.phone.feature.subscription.ui.DynamicSubscriptionArgs;

import kotlin.jvm.functions.Function2;

public final class DynamicSubscriptionFactory
    implements Function2
{

    /**
     * Parameter 0 must be DynamicSubscriptionArgs. The eight other dependencies are resolved from
     * the scope, and each must be registered there or resolution fails. The argument order must
     * match the DynamicSubscriptionViewModel constructor, since several of its arguments could be
     * confused if reordered.
     */
    public final Object invoke(Object obj, Object obj1)
    {
        obj = (Scope)obj;
        obj1 = (ParametersHolder)obj1;
        ((Scope) (obj)).getClass();
        ((ParametersHolder) (obj1)).getClass();
        DynamicSubscriptionArgs dynamicsubscriptionargs = (DynamicSubscriptionArgs)((ParametersHolder) (obj1)).elementAt(0, Reflection.getOrCreateKotlinClass(DynamicSubscriptionArgs.class));
        return new DynamicSubscriptionViewModel(dynamicsubscriptionargs, (ProgressSource)((Scope) (obj)).get(Reflection.getOrCreateKotlinClass(ProgressSource.class), null, null), (TariffGroupRepository)((Scope) (obj)).get(Reflection.getOrCreateKotlinClass(TariffGroupRepository.class), null, null), (PremiumStatusSource)((Scope) (obj)).get(Reflection.getOrCreateKotlinClass(PremiumStatusSource.class), null, null), (Repository)((Scope) (obj)).get(Reflection.getOrCreateKotlinClass(Repository.class), null, null), (NetworkConnectivity)((Scope) (obj)).get(Reflection.getOrCreateKotlinClass(NetworkConnectivity.class), null, null), (UserDataInteractor)((Scope) (obj)).get(Reflection.getOrCreateKotlinClass(UserDataInteractor.class), null, null), (EventTracker)((Scope) (obj)).get(Reflection.getOrCreateKotlinClass(EventTracker.class), null, null), (RemoteConfigRepository)((Scope) (obj)).get(Reflection.getOrCreateKotlinClass(RemoteConfigRepository.class), null, null));
    }

    public DynamicSubscriptionFactory()
    {
    }
}
