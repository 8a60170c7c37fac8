package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function2;

/**
 * Builds the call manager and its push subscribers from the dependency scope.
 */
public final class SessionFactory2 implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder2 parametersHolder = (ParametersHolder2) obj2;
        // getClass() acts as a null check on both arguments.
        scope.getClass();
        parametersHolder.getClass();
        ClassReferenceFactory classReferenceFactory = ClassQualifiers.factory;
        // The subscriber list holds two providers, in a fixed order. Context and CredentialStore
        // are resolved separately for each provider, so whether they share one instance depends on
        // how the scope defines them.
        return new CallManager((EventDispatcher) scope.get(classReferenceFactory.getKotlinClass(EventDispatcher.class), null, null), (SessionStore) scope.get(classReferenceFactory.getKotlinClass(SessionStore.class), null, null), CollectionOps.listOf(new PushSubscriber[]{new TwilioCallProvider((Context) scope.get(classReferenceFactory.getKotlinClass(Context.class), null, null), (SuspendTask2) scope.get(classReferenceFactory.getKotlinClass(SuspendTask2.class), null, null), (CredentialStore) scope.get(classReferenceFactory.getKotlinClass(CredentialStore.class), null, null), (ValueStore) scope.get(classReferenceFactory.getKotlinClass(ValueStore.class), null, null)), new TelnyxCallProvider((Context) scope.get(classReferenceFactory.getKotlinClass(Context.class), null, null), (CredentialStore) scope.get(classReferenceFactory.getKotlinClass(CredentialStore.class), null, null), (SuspendCondition) scope.get(classReferenceFactory.getKotlinClass(SuspendCondition.class), null, null), (CallSettings) scope.get(classReferenceFactory.getKotlinClass(CallSettings.class), null, null), (CoroutineHolder) scope.get(classReferenceFactory.getKotlinClass(CoroutineHolder.class), null, null))}));
    }
}
