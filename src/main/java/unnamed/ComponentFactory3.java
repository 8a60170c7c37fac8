/*
 * Factory function that builds an ActivityBinder from the scope's context and an ActivityProvider2
 * found by its type key; the second argument is only cast.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ComponentFactory3
    implements Function2
{

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        Scope scope = (Scope)obj;
        ParametersHolder2 parametersholder2 = (ParametersHolder2)obj1;
        return new ActivityBinder(ScopeContexts.contextOf(scope), (ActivityProvider2)scope.get(TypeKeys.holder.keyOf(ActivityProvider2.class), null, null));
    }
}
