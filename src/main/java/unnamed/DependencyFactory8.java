/*
 * Koin factory definition that builds a new-message notifier from the Android application and from
 * a MessageSender resolved in the same scope.
 */
package unnamed;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;

public final class DependencyFactory8 implements Function2
{
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Scope scope = (Scope)o;
        ParametersHolder parametersHolder2 = (ParametersHolder)o2;
        // Both arguments are null-checked through getClass before the scope is used for
        // resolution.
        scope.getClass();
        parametersHolder2.getClass();
        return new NewMessageNotifier(ModuleExtKt.androidApplication(scope), (MessageSender)scope.get(Reflection.getOrCreateKotlinClass(MessageSender.class), null, null));
    }
}
