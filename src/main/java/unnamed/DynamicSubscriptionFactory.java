package unnamed;

import com.belrelix.second.phone.feature.subscription.ui.DynamicSubscriptionArgs;

import kotlin.jvm.functions.Function2;

public final class DynamicSubscriptionFactory
    implements Function2
{

    /**
     * Parameter 0 must be DynamicSubscriptionArgs. The nine other dependencies are resolved from
     * the scope, and each must be registered there or resolution fails. The argument order must
     * match the DynamicSubscriptionViewModel constructor, since several of its arguments could be
     * confused if reordered.
     */
    public final Object invoke(Object obj, Object obj1)
    {
        obj = (Scope)obj;
        obj1 = (ParametersHolder2)obj1;
        ((Scope) (obj)).getClass();
        ((ParametersHolder2) (obj1)).getClass();
        QualifierHolder qualifierholder = ClassQualifiers.instance;
        DynamicSubscriptionArgs dynamicsubscriptionargs = (DynamicSubscriptionArgs)((ParametersHolder2) (obj1)).elementAt(0, qualifierholder.kotlinClass(DynamicSubscriptionArgs.class));
        return new DynamicSubscriptionViewModel(dynamicsubscriptionargs, (ProgressSource)((Scope) (obj)).get(qualifierholder.kotlinClass(ProgressSource.class), null, null), (TariffGroupRepository)((Scope) (obj)).get(qualifierholder.kotlinClass(TariffGroupRepository.class), null, null), (PremiumStatusSource)((Scope) (obj)).get(qualifierholder.kotlinClass(PremiumStatusSource.class), null, null), (AccountRepository)((Scope) (obj)).get(qualifierholder.kotlinClass(AccountRepository.class), null, null), (ConnectionManager)((Scope) (obj)).get(qualifierholder.kotlinClass(ConnectionManager.class), null, null), (DoNotDisturbDataSource)((Scope) (obj)).get(qualifierholder.kotlinClass(DoNotDisturbDataSource.class), null, null), (TransactionRunner)((Scope) (obj)).get(qualifierholder.kotlinClass(TransactionRunner.class), null, null), (EventTracker)((Scope) (obj)).get(qualifierholder.kotlinClass(EventTracker.class), null, null), (RemoteConfigRepository)((Scope) (obj)).get(qualifierholder.kotlinClass(RemoteConfigRepository.class), null, null));
    }

    public DynamicSubscriptionFactory()
    {
    }
}
