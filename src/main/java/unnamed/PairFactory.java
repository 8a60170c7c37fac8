/*
 * Koin definition function chosen by kind. Kind 0 builds a definition from the scope and
 * parameters, and any other kind wraps the scope's Android context in an AppContextHolder. The
 * second argument is cast before the switch, so it must be a ParametersHolder2 for every kind.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class PairFactory implements Function2 {
    public final int kind;

    public PairFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Scope scope = (Scope) obj;
        ParametersHolder2 parameters = (ParametersHolder2) obj2;
        switch (kind) {
            case 0:
                return DefinitionFactories.createDefinition(scope, parameters);
            default:
                return new AppContextHolder(KoinContext.androidContext(scope));
        }
    }
}
