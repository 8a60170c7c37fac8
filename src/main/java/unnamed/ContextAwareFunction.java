/*
 * Two-argument factory called with a scope and a parameters holder. Kind 0 hands both to
 * ModuleDefinitions.createInstance, and any other kind builds a data store from the scope's
 * Android context.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function2;

public final class ContextAwareFunction
    implements Function2
{

    public final Object invoke(Object obj, Object obj1)
    {
        Scope scope = (Scope)obj;
        ParametersHolder2 parametersholder = (ParametersHolder2)obj1;
        switch(kind)
        {
        case 0: // '\0'
            return ModuleDefinitions.createInstance(scope, parametersholder);

        default:
            // Null checks: a null scope or null parameters throws NullPointerException here,
            // before the context lookup.
            scope.getClass();
            parametersholder.getClass();
            Context context = AndroidContexts.androidContext(scope);
            context.getClass();
            return DataStoreFactory2.createDataStore(new PlayerPrefsSupplier(context, 0));
        }
    }

    public final int kind;

    public ContextAwareFunction(int i)
    {
        kind = i;
    }
}
