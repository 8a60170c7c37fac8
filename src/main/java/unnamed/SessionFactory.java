/*
 * Koin-style definition factory chosen by kind. Kind 0 returns a new SimpleDependency. Any other
 * kind builds a FeatureViewModel from the call parameters and three dependencies resolved from the
 * scope. Both branches null-check the scope and parameters first.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SessionFactory implements Function2 {

    public final int kind;

    public SessionFactory(int key) {
        this.kind = key;
    }

    @Override
    public final Object invoke(Object key, Object params) {
        int flags = kind;
        Scope manager = (Scope) key;
        ParametersHolder parameters = (ParametersHolder) params;
        switch (flags) {
            case 0:
                manager.getClass();
                parameters.getClass();
                return new SimpleDependency();
            default:
                manager.getClass();
                parameters.getClass();
                // Parameter 0 is the String and parameter 2 the Boolean flag. Parameter 1 is read
                // and only null-checked, so callers must still pass all three in this order.
                String text = (String) parameters.elementAt(0, Reflection.getOrCreateKotlinClass(String.class));
                ((Boolean) parameters.elementAt(1, Reflection.getOrCreateKotlinClass(Boolean.class))).getClass();
                boolean enabled = (Boolean) parameters.elementAt(2, Reflection.getOrCreateKotlinClass(Boolean.class));
                // Each dependency is resolved with no qualifier and no parameters.
                return new FeatureViewModel(text, enabled,
                        (CallSessionManager) manager.get(Reflection.getOrCreateKotlinClass(CallSessionManager.class), null, null),
                        (PhoneNumberFormatter) manager.get(Reflection.getOrCreateKotlinClass(PhoneNumberFormatter.class), null, null),
                        (NameLookup) manager.get(Reflection.getOrCreateKotlinClass(NameLookup.class), null, null));
        }
    }
}
