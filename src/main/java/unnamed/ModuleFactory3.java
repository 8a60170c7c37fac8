/*
 * Koin definition lambda with two branches chosen by kind. Kind 0 builds a ContactSyncRepository
 * from six dependencies resolved from the scope. Any other kind builds a MaxInterstitialAdLoader
 * from the Android Context registered with Koin. Both branches throw NullPointerException on a
 * null scope or parameters holder, and neither reads the parameters.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;

public final class ModuleFactory3 implements Function2 {
    /**
     * Chosen when the definition is registered and fixed for this instance.
     */
    public final int kind;

    public ModuleFactory3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Scope scope = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        switch (kind) {
            case 0:
                scope.getClass();
                parametersHolder.getClass();
                ContactDataSource contactDataSource = (ContactDataSource) scope.get(Reflection.getOrCreateKotlinClass(ContactDataSource.class), null, null);
                RecentsDataSource recentsDataSource = (RecentsDataSource) scope.get(Reflection.getOrCreateKotlinClass(RecentsDataSource.class), null, null);
                // The resolved dependencies are passed in the constructor's parameter order; each
                // lookup uses no qualifier and no parameters.
                return new ContactSyncRepository(contactDataSource, recentsDataSource, (SuspendProvider) scope.get(Reflection.getOrCreateKotlinClass(SuspendProvider.class), null, null), (AccountProvider) scope.get(Reflection.getOrCreateKotlinClass(AccountProvider.class), null, null), (AppIconSource) scope.get(Reflection.getOrCreateKotlinClass(AppIconSource.class), null, null), (PhotoEncoder) scope.get(Reflection.getOrCreateKotlinClass(PhotoEncoder.class), null, null));
            default:
                scope.getClass();
                parametersHolder.getClass();
                return new MaxInterstitialAdLoader(org.koin.android.ext.koin.ModuleExtKt.androidContext(scope));
        }
    }
}
