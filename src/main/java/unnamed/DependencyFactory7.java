package unnamed;

import kotlin.jvm.functions.Function2;

public final class DependencyFactory7 implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        DependencyScope scope = (DependencyScope) obj;
        ParametersHolder2 parametersHolder2 = (ParametersHolder2) obj2;
        QualifierHolder qualifierHolder = ClassLookup.factory;
        // The String comes from the caller's parameter at index 0; the repository and token store
        // are resolved from the scope without a qualifier.
        return new NamedItemSourceImpl(
                (String) parametersHolder2.getAt(0, qualifierHolder.classOf(String.class)),
                (ItemRepository) scope.resolve(qualifierHolder.classOf(ItemRepository.class), null, null),
                (TokenStore) scope.resolve(qualifierHolder.classOf(TokenStore.class), null, null));
    }
}
