/*
 * Two-argument function whose stored kind selects the work. Kind 0 takes a Scope and a
 * ParametersHolder, requires both to be non-null and returns a new ProvidedInstance. Any other
 * kind builds a type adapter for a KClass and a list of type arguments.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class MultiFunction implements Function2 {
    public final int kind;

    public MultiFunction(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                Scope scope = (Scope) first;
                ParametersHolder parametersHolder = (ParametersHolder) second;
                scope.getClass();
                parametersHolder.getClass();
                return new ProvidedInstance();
            default:
                KClass kClass = (KClass) first;
                List list = (List) second;
                kClass.getClass();
                list.getClass();
                // resolveAdapters works from the argument list and DefaultAdapterModule. Its
                // result, plus a supplier over the same list, then feeds createTypeAdapter.
                ArrayList adapters = TypeAdapterResolver.resolveAdapters(DefaultAdapterModule.INSTANCE, list, true);
                adapters.getClass();
                TypeAdapter adapter = TypeAdapterResolver.createTypeAdapter(kClass, adapters, new TypeArgumentsSupplier(list));
                // If no adapter is found the result is null; a found one is returned wrapped by
                // TypeAdapters.nullable.
                if (adapter != null) {
                    return TypeAdapters.nullable(adapter);
                }
                return null;
        }
    }
}
