/*
 * Koin definition lambda that builds a CallManager from a Scope. It resolves an EventDispatcher
 * and a RingtoneController, then builds two PushSubscriber call providers whose dependencies are
 * also pulled from the same scope. The providers go to CallManager as a list. The ParametersHolder
 * is only checked for null and never read.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.ReflectionFactory;

public final class CallManagerDefinition implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        // These getClass calls throw NullPointerException if a null scope or parameters holder is
        // passed, before any lookup starts.
        scope.getClass();
        parametersHolder.getClass();
        // Turns each Java class into the Kotlin class key that scope.get looks up. The two
        // trailing nulls mean no qualifier and no definition parameters.
        ReflectionFactory classReferenceFactory = new ReflectionFactory();
        // The list keeps the providers in the written order. Context and CredentialStore are
        // looked up once for each provider, so each provider gets whatever Koin returns for that
        // type at that moment.
        return new CallManager((EventDispatcher) scope.get(classReferenceFactory.getOrCreateKotlinClass(EventDispatcher.class), null, null), (RingtoneController) scope.get(classReferenceFactory.getOrCreateKotlinClass(RingtoneController.class), null, null), kotlin.collections.CollectionsKt.listOf(new PushSubscriber[]{new TwilioCallProvider((Context) scope.get(classReferenceFactory.getOrCreateKotlinClass(Context.class), null, null), (TwilioAccessTokenFetcher) scope.get(classReferenceFactory.getOrCreateKotlinClass(TwilioAccessTokenFetcher.class), null, null), (CredentialStore) scope.get(classReferenceFactory.getOrCreateKotlinClass(CredentialStore.class), null, null), (ValueStore) scope.get(classReferenceFactory.getOrCreateKotlinClass(ValueStore.class), null, null)), new TelnyxCallProvider((Context) scope.get(classReferenceFactory.getOrCreateKotlinClass(Context.class), null, null), (CredentialStore) scope.get(classReferenceFactory.getOrCreateKotlinClass(CredentialStore.class), null, null), (SuspendCondition) scope.get(classReferenceFactory.getOrCreateKotlinClass(SuspendCondition.class), null, null), (CallSettings) scope.get(classReferenceFactory.getOrCreateKotlinClass(CallSettings.class), null, null), (kotlinx.coroutines.CoroutineScope) scope.get(classReferenceFactory.getOrCreateKotlinClass(kotlinx.coroutines.CoroutineScope.class), null, null))}));
    }
}
