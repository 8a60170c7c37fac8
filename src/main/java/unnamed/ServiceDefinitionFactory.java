/*
 * Koin definition function whose tag selects what it builds. Tag 0 assembles an AnalyticsTracker3
 * from analytics objects resolved in the given scope. Any other tag builds a StateViewModel around
 * the scope's PreferencesStore. Every dependency is resolved anew from the scope passed in on each
 * call.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;

public final class ServiceDefinitionFactory implements Function2 {
    public final int tag;

    public ServiceDefinitionFactory(int i) {
        this.tag = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.tag;
        Scope scope = (Scope) obj;
        ParametersHolder parametersHolder2 = (ParametersHolder) obj2;
        switch (i) {
            case 0: {
                // A null scope or parameter holder throws NullPointerException before any lookup.
                scope.getClass();
                parametersHolder2.getClass();
                Object[] trackers = new Object[2];
                ReflectionFactory resolver = new ReflectionFactory();
                // AnalyticsTracker2 and AnalyticsBackend are each resolved twice, once here and
                // again for the components list; whether both lookups yield one instance depends
                // on how those types are defined.
                trackers[0] = scope.get(resolver.getOrCreateKotlinClass(AnalyticsTracker2.class), null, null);
                trackers[1] = scope.get(resolver.getOrCreateKotlinClass(AnalyticsBackend.class), null, null);
                List primary = ListFactory.listOf(trackers);
                // Each resolved object must be an AnalyticsComponent, otherwise the cast throws
                // ClassCastException.
                List components = ListFactory.listOf(new AnalyticsComponent[]{
                        (AnalyticsComponent) scope.get(resolver.getOrCreateKotlinClass(AnalyticsTracker2.class), null, null),
                        (AnalyticsComponent) scope.get(resolver.getOrCreateKotlinClass(AnalyticsService.class), null, null),
                        (AnalyticsComponent) scope.get(resolver.getOrCreateKotlinClass(AnalyticsBackend.class), null, null)});
                // The dispatcher list always has exactly one element.
                List dispatchers = CollectionsKt.listOf(scope.get(resolver.getOrCreateKotlinClass(AnalyticsDispatcher.class), null, null));
                return new AnalyticsTracker3(primary, components, dispatchers);
            }
            default: {
                scope.getClass();
                parametersHolder2.getClass();
                PreferencesStore repository = (PreferencesStore) scope.get(Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, null);
                return new StateViewModel(repository);
            }
        }
    }
}
