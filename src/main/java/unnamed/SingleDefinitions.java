package unnamed;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

/**
 * The single-definition registration the Java module bodies share (Koin's single { } without the
 * DSL): the definition is indexed under its primary type, and created at start when the module
 * asks for it.
 */
public final class SingleDefinitions {
    private SingleDefinitions() {
    }

    public static <T> SingleInstanceFactory<T> register(BeanDefinition<T> definition, Module module) {
        SingleInstanceFactory<T> factory = new SingleInstanceFactory<>(definition);
        module.indexPrimaryType(factory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(factory);
        }
        return factory;
    }
}
