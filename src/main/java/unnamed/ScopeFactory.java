package unnamed;

import kotlin.jvm.functions.Function2;

public final class ScopeFactory
    implements Function2
{

    public final Object invoke(Object obj, Object obj1)
    {
        obj = (Scope)obj;
        obj1 = (ParametersHolder2)obj1;
        ((Scope) (obj)).getClass();
        ((ParametersHolder2) (obj1)).getClass();
        // Builds a NameJoiner from the scope's ContactSource; the parameters are checked non-null
        // but not used.
        return new NameJoiner((ContactSource)((Scope) (obj)).get(ClassQualifiers.instance.kotlinClass(ContactSource.class), null, null));
    }

    public ScopeFactory()
    {
    }
}
