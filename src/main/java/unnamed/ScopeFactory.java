package unnamed;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;

public final class ScopeFactory
    implements Function2
{

    public final Object invoke(Object obj, Object obj1)
    {
        obj = (Scope)obj;
        obj1 = (ParametersHolder)obj1;
        ((Scope) (obj)).getClass();
        ((ParametersHolder) (obj1)).getClass();
        // Builds a NameJoiner from the scope's PhoneNumberFormatter; the parameters are checked non-null
        // but not used.
        return new NameJoiner((PhoneNumberFormatter)((Scope) (obj)).get(Reflection.getOrCreateKotlinClass(PhoneNumberFormatter.class), null, null));
    }

    public ScopeFactory()
    {
    }
}
