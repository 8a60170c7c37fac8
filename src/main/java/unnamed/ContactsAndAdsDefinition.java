/*
 * Koin definition that builds one of two bindings chosen by classId. Value 0 builds
 * ContactsLocalDataSource from the Android context. Any other value builds AdManagerImpl from six
 * instances resolved in the scope plus the context.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ContactsAndAdsDefinition implements Function2 {
    public final int classId;

    public ContactsAndAdsDefinition(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = classId;
        Scope scope = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        switch (i) {
            case 0:
                // Calling getClass makes a null scope or parameter holder fail here with a
                // NullPointerException; the parameters are otherwise unused.
                scope.getClass();
                parametersHolder.getClass();
                return new ContactsLocalDataSource(ModuleExtKt.androidContext(scope));
            default:
                scope.getClass();
                parametersHolder.getClass();
                // Each scope.get with null qualifier and parameters resolves the default binding
                // of that type, so a missing binding fails when the ad manager is created.
                return new AdManagerImpl((CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null), (Controller) scope.get(Reflection.getOrCreateKotlinClass(Controller.class), null, null), (Analytics) scope.get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null), (AnalyticsTracker) scope.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null), (InterstitialAdLoader) scope.get(Reflection.getOrCreateKotlinClass(InterstitialAdLoader.class), null, null), (AppState) scope.get(Reflection.getOrCreateKotlinClass(AppState.class), null, null), ModuleExtKt.androidContext(scope));
        }
    }
}
